/*
 * Declares an open class with no members or state, which subclasses can extend.
 */
package app.base

open class EmptyMarker
