package app.random2

import app.error.SuppressingThrowableHandler
import app.random.ThreadLocalRandomProvider
import kotlin.random.Random

/**
 * Handler whose Random comes from a ThreadLocalRandomProvider.
 */
open class SecureRandomProvider : SuppressingThrowableHandler() {
    /**
     * Each call returns a new ThreadLocalRandomProvider instance.
     */
    override fun createRandom(): Random {
        return ThreadLocalRandomProvider()
    }
}
