/*
 * Sealed base for Handler-backed main dispatchers that also support delays.
 */
package app.coroutines.android

import app.coroutines.DelaySupport
import app.coroutines.MainDispatcher

/**
 * 基于 Handler 的协程调度器。
 */
public sealed class HandlerDispatcher : MainDispatcher(), DelaySupport {

    public abstract fun l(): HandlerDispatcher
}
