package app.coroutines

/**
 * Marks a dispatcher that can also delay work.
 */
interface DelaySupport
