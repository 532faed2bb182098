package app.platform

import kotlin.random.Random

/**
 * Platform hooks: recording a suppressed exception, and the default random generator.
 */
open class ThrowableHandlerBase {

    /**
     * Empty here, so suppressed exceptions are dropped unless a subclass overrides this.
     */
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
    }

    open fun createRandom(): Random = Random.Default
}
