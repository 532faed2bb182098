/*
 * A second name for Router; both refer to the same object.
 */
package router

typealias ActivityLauncher = Router
