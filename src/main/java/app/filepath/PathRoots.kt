package app.filepath

import java.io.File

/**
 * Contains utility methods regarding absolute paths and roots.
 */
internal open class PathRoots { companion object {
    /** Returns the length of the root component of the given [path].
     *  If there's no root component, returns zero.
     */
    fun getRootLength(path: String): Int {
        // The root length is measured on separatorChar only, so a path using the other slash style
        // is treated as having no root.
        val length = path.length
        var separatorIndex = path.indexOf(File.separatorChar, 0)
        if (separatorIndex == 0) {
            // network path: the root spans the host and the share that follows it
            if (length > 1 && path[1] == File.separatorChar) {
                // For "\\host\share\dir" the root is "\\host\share\", length 14; for
                // "\\host\share" it is the whole path.
                separatorIndex = path.indexOf(File.separatorChar, 2)
                if (separatorIndex >= 0) {
                    separatorIndex = path.indexOf(File.separatorChar, separatorIndex + 1)
                    if (separatorIndex >= 0) return separatorIndex + 1
                    return path.length
                }
            }
            // A lone leading separator, or "\\host" with no share, counts as a one-character root.
            return 1
        }

        // A drive prefix such as "C:\dir" gives a root of length 3, separator included.
        if (separatorIndex > 0 && path[separatorIndex - 1] == ':')
            return separatorIndex + 1

        // A bare drive such as "C:" has no separator, so the whole string is the root.
        if (separatorIndex == -1 && path.endsWith(':'))
            return path.length

        return 0
    }

    /** Returns true if the path of [file] has a root component, false otherwise.
     */
    fun isAbsolute(file: File): Boolean =
        getRootLength(file.path) > 0
}}
