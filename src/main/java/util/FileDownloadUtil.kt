package util

import java.io.InputStream
import java.io.OutputStream

/**
 * Copies content from an [InputStream] to an [OutputStream], with progress reporting.
 *
 * @param out The [OutputStream] to write data to.
 * @param bufferSize The size of buffer used to transfer data (default: 8192).
 * @param currentByte Callback invoked when some bytes are copied.
 *        The value represents the current total transferred bytes.
 */
inline fun InputStream.copyToWithProgress(
    out: OutputStream,
    bufferSize: Int = DEFAULT_BUFFER_SIZE,
    currentByte: (Long) -> Unit = {}
): Long {
    // The callback runs only after each chunk is written and the next read returns. It never runs
    // for an empty stream, and the returned total also counts bytes reported nowhere else.
    var bytesCopied = 0L
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)

    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
        currentByte(bytesCopied)
    }
    return bytesCopied
}
