/*
 * Builds a double as (bits1 shl 27 + bits2) divided by 2^53.
 */
package app.random3

internal fun combineBitsToDouble(bits1: Int, bits2: Int): Double {
    return (((bits1.toLong() shl 27) + bits2).toDouble() / (1L shl 53))
}
