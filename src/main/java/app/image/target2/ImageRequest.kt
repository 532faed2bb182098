/*
 * Defines a deferred delivery of an image load result, run on the main thread.
 */
package app.image.target2

import androidx.annotation.MainThread

interface ImageRequest {

    @MainThread
    fun dispatch()
}
