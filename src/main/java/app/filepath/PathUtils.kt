/*
 * Open subclass of PathRoots that adds no members of its own.
 */
package app.filepath

internal open class PathUtils : PathRoots()
