package app.random3

/**
 * Uses half-open notation; from 5, until 5 gives "[5, 5)".
 */
internal fun rangeErrorMessage(from: Any, until: Any): String {
    return "Random range is empty: [$from, $until)."
}

internal fun checkRangeDouble(from: Double, until: Double) {
    // Equal bounds count as empty and throw IllegalArgumentException. A NaN bound also fails the
    // comparison.
    require(until > from) { rangeErrorMessage(from = from, until = until) }
}

internal fun checkRangeInt(from: Int, until: Int) {
    require(until > from) { rangeErrorMessage(from = from, until = until) }
}

internal fun checkRangeLong(from: Long, until: Long) {
    require(until > from) { rangeErrorMessage(from = from, until = until) }
}

/**
 * Returns the floor of the base 2 log of the value.
 */
internal fun floorLog2(value: Int): Int =
    Int.SIZE_BITS - 1 - value.countLeadingZeroBits()

/**
 * Returns a value that has the specified [bitCount] number of upper bits from the given [value].
 * Bits at [bitCount] and higher positions are set to zero.
 */
internal fun takeUpperBits(value: Int, bitCount: Int): Int =
    (value ushr (Int.SIZE_BITS - bitCount)) and (-bitCount).shr(Int.SIZE_BITS - 1)
