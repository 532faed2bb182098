/*
 * A single shared instance that runs Runnables on the main thread's Looper after a delay, and can
 * cancel them before they run.
 */
package task

import android.os.Handler
import android.os.Looper

/**
 * Runs a task on the main thread after a delay.
 */
class DelayedTaskRunner private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun postDelayed(delayMillis: Long, task: Runnable) {
        handler.postDelayed(task, delayMillis)
    }

    /**
     * Only pending posts of this same Runnable instance are removed.
     */
    fun removeCallbacks(task: Runnable) {
        handler.removeCallbacks(task)
    }

    companion object {
        private val instance = DelayedTaskRunner()

        @JvmStatic
        fun getInstance(): DelayedTaskRunner = instance
    }
}
