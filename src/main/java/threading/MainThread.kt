/*
 * Top-level form of ThreadUtils.runOnMainThread. It runs the block at once on the main thread, or
 * posts it there from any other thread.
 */
package threading

import thread.ThreadUtils

fun <T> runOnMainThread(block: () -> T) = ThreadUtils.runOnMainThread(block)
