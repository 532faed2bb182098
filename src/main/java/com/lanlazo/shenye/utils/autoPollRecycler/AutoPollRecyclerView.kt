/*
 * A self-posting Runnable drives the scroll. startAutoPoll sets running and queues pollTask, which
 * scrolls 2px on each axis and posts itself again after 16ms for as long as running stays true.
 * stopAutoPoll clears the flag and removes the queued task. The four remaining methods are aliases
 * for these two.
 */
package com.lanlazo.shenye.utils.autoPollRecycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list that scrolls itself a little every frame while polling (the prize rows of the box pages).
 */
class AutoPollRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {

    private var running = false

    private val pollTask = object : Runnable {
        override fun run() {
            if (running) {
                scrollBy(2, 2)
                postDelayed(this, 16)
            }
        }
    }

    fun startAutoPoll() {
        // Stopping first removes any queued task, so a restart never leaves two loops posting at
        // once.
        if (running) stopAutoPoll()
        running = true
        postDelayed(pollTask, 16)
    }

    fun stopAutoPoll() {
        running = false
        removeCallbacks(pollTask)
    }

    fun start() = startAutoPoll()

    fun stop() = stopAutoPoll()

    fun startPolling() = startAutoPoll()

    fun pausePolling() = stopAutoPoll()
}
