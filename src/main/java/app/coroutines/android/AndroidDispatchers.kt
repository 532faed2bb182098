/*
 * Provides main-thread coroutine support on Android: a Handler-backed main dispatcher built once,
 * a factory for other Handler dispatchers, and a suspend call that resumes on the next display
 * frame. awaitNextFrame wraps the caller's continuation and posts it to a Choreographer frame
 * callback. That callback resumes it with the frame time through DispatcherProvider.main(). The
 * choreographer field caches the main thread's Choreographer, and until it is set, requests first
 * hop to the main dispatcher.
 */
package app.coroutines.android

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import app.coroutines.DispatcherProvider
import app.coroutines.ResumableContinuation
import app.coroutines.ResumableContinuationImpl
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.android.HandlerContext

/**
 * 提供基于 Android Handler/Looper/Choreographer 的主线程调度能力。
 */
object AndroidDispatchers {
    // 主线程分发器
    @JvmField
    val mainDispatcher: HandlerDispatcher? =
        try {
            // Asks for an async Handler on the main looper. Any Throwable while building it leaves
            // mainDispatcher null, so readers must check for null.
            HandlerContext(createHandler(Looper.getMainLooper(), true))
        } catch (e: Throwable) {
            null
        }
    
    /**
     * Volatile so that a value cached on the main thread by postToChoreographer is visible to
     * awaitNextFrame callers on other threads.
     */
    @Volatile
    private var choreographer: Choreographer? = null
    
    @JvmStatic
    suspend fun awaitNextFrame(): Long {
        // Read once. When it is null, the continuation goes through the main dispatcher so the
        // Choreographer lookup runs there. getResult() supplies either the value or the suspend
        // marker, as suspendCoroutineUninterceptedOrReturn requires.
        val c = choreographer
        return suspendCoroutineUninterceptedOrReturn { uCont ->
            val cont = ResumableContinuationImpl<Long>(uCont.intercepted(), 1)
            cont.initCancellability()
            if (c != null) {
                scheduleFrameResume(c, cont)
            } else {
                DispatcherProvider.main().dispatch(EmptyCoroutineContext) {
                scheduleOnMain(cont)
                }
            }
            cont.getResult()
        }
    }
    
    @JvmStatic
    @VisibleForTesting
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // On API 28 and up, Handler.createAsync is called by reflection. From Jelly Bean to 27,
        // the three-argument constructor is used with async=true, falling back to a plain Handler
        // only on NoSuchMethodException.
        if (async && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return method.invoke(null, looper) as Handler
            } else {
                return try {
                    val constructor = Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.java
                    )
                    constructor.newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    Handler(looper)
                }
            }
        } else {
            return Handler(looper)
        }
    }
    
    @JvmStatic
    fun createHandlerDispatcher(handler: Handler, name: String?): HandlerDispatcher = HandlerContext(handler, name)
    
    @JvmStatic
    fun postFrameCallback(choreographerLocal: Choreographer, cont: ResumableContinuation<Long>) {
        choreographerLocal.postFrameCallback(Choreographer.FrameCallback { frameTimeNanos ->
            resumeOnFrame(cont, frameTimeNanos)
        })
    }
    
    @JvmStatic
    fun resumeOnFrame(cont: ResumableContinuation<Long>, frameTimeNanos: Long) {
        cont.resumeOn(DispatcherProvider.main(), frameTimeNanos)
    }
    
    @JvmStatic
    fun postToChoreographer(cont: ResumableContinuation<Long>) {
        // Choreographer.getInstance() is per thread, so this must run on the main thread; the
        // first result is cached.
        val c = choreographer ?: Choreographer.getInstance()!!.also { choreographer = it }
        postFrameCallback(c, cont)
    }
    
    @JvmStatic
    fun scheduleFrameResume(choreographerLocal: Choreographer, cont: ResumableContinuation<Long>) {
        postFrameCallback(choreographerLocal, cont)
    }
    
    @JvmStatic
    fun scheduleOnMain(cont: ResumableContinuation<Long>) {
        postToChoreographer(cont)
    }
}
