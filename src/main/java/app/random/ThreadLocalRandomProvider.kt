/*
 * Supplies random values from the calling thread's ThreadLocalRandom, calling current() on every
 * use so no generator instance is held or shared between threads.
 */
package app.random

import app.random3.RandomBase
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

internal class ThreadLocalRandomProvider : RandomBase() {
    override fun getRandom(): Random = ThreadLocalRandom.current()

    /**
     * The lower bound is inclusive and the upper bound exclusive; from >= until throws
     * IllegalArgumentException.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextLong(from: Long, until: Long): Long =
        ThreadLocalRandom.current().nextLong(from, until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)
}
