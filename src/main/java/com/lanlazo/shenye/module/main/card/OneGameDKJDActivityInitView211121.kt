package com.lanlazo.shenye.module.main.card

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.transform.BlurTransformation

/**
 * Loads the activity image from the view model into the given ImageView through the BlurTransformation bitmap
 * transform.
 */
internal class OneGameDKJDActivityInitView211121(private val activity: OneGameDKJDActivity) :
    Function1<ImageView, Unit> {
    override fun invoke(imageView: ImageView) {
        // Glide is tied to the activity, so the load stops when the activity is destroyed.
        Glide.with(activity)
            .load(activity.viewModel.progress.activityImg)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(imageView)
    }
}
