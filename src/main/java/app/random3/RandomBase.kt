/*
 * Adapts a java.util.Random to kotlin.random.Random. Each call fetches the generator from
 * getRandom(), so a subclass such as PerThreadRandom decides which instance is used.
 */
package app.random3

import kotlin.random.Random

internal abstract class RandomBase : Random() {

    abstract fun getRandom(): java.util.Random

    /**
     * Keeps the top bitCount bits of a 32-bit int; a bitCount of 0 gives 0.
     */
    override fun nextBits(bitCount: Int): Int =
        takeUpperBits(getRandom().nextInt(), bitCount)

    override fun nextBoolean(): Boolean =
        getRandom().nextBoolean()

    override fun nextBytes(array: ByteArray): ByteArray {
        getRandom().nextBytes(array)
        return array
    }

    override fun nextDouble(): Double =
        getRandom().nextDouble()

    override fun nextFloat(): Float =
        getRandom().nextFloat()

    override fun nextInt(): Int =
        getRandom().nextInt()

    override fun nextInt(until: Int): Int =
        getRandom().nextInt(until)

    override fun nextLong(): Long =
        getRandom().nextLong()
}
