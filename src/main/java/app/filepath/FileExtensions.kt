package app.filepath

import java.io.File

/**
 * Empty when the name has no dot; "a.tar.gz" gives "gz".
 */
internal val File.extension: String get() =
    name.substringAfterLast('.', "")

/**
 * Returns a resolved [File] from [this] and the [relative] path.
 */
internal fun File.resolve(relative: File): File {
    // An absolute relative path replaces the base entirely instead of being appended.
    if (PathRoots.isAbsolute(relative)) return relative

    val baseName = toString()

    // Avoids doubling the separator when the base already ends with one, and avoids a leading one
    // when the base is empty.
    return if (baseName.isEmpty() || baseName.endsWith(File.separatorChar))
        File("$baseName$relative")
    else File("$baseName${File.separatorChar}$relative")
}

/**
 * Resolves the [relative] path against [this].
 */
internal fun File.resolveString(relative: String): File {
    return resolve(File(relative))
}
