package com.lanlazo.shenye.module.main.turn

import android.content.Context
import android.widget.VideoView

/**
 * Plays the card's video cover in the transfer card.
 */
class VideoPlayView(context: Context) : VideoView(context) {
    fun loadData(url: String, title: String) {
        setVideoPath(url)
        // Playback starts only once the video is prepared, then loops until stopped.
        setOnPreparedListener { it.isLooping = true; start() }
    }
}
