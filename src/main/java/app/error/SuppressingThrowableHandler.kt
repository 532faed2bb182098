/*
 * Attaches the second throwable to the first as a suppressed exception using
 * Throwable.addSuppressed.
 */
package app.error

import app.platform.ThrowableHandlerBase

/**
 * ThrowableHandler that uses Throwable.addSuppressed.
 */
open class SuppressingThrowableHandler : ThrowableHandlerBase() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
