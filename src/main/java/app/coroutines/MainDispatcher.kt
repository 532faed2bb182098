package app.coroutines

import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base of the dispatchers that run on the main thread.
 */
abstract class MainDispatcher : MainCoroutineDispatcher()
