/*
 * Shows a prize in a centered popup and reveals it without a tap. bindPrize fills the name, a
 * sharp image, a blurred background and a level icon. About 300 ms later, showPrizeAnimation makes
 * the container and name visible and grows the container from zero to full size over 300 ms. The
 * close button dismisses the popup and then notifies an optional DismissListener.
 */
package app.popup

import app.base.BaseCenterPopup
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.format.BoxUtils
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean
import task.DelayedTaskRunner

class SsrBoxResultPopup(context: Context, layoutId: Int = R.layout.pop_box_result_ssr): BaseCenterPopup(context, layoutId) {
    /**
     * In this class it is invoked only from onCloseClick, after dismiss().
     */
    interface DismissListener {
        fun onDismiss()
    }

    private var imageContainer: View? = null
    private var nameView: TextView? = null
    private var bgImage: ImageView? = null
    private var image: ImageView? = null
    private var imageIcon: ImageView? = null
    /**
     * Null means nothing is notified when the popup closes.
     */
    private var dismissListener: DismissListener? = null

    override fun bindViews(contentView: View) {
        (contentView.findViewById<View>(com.lanlazo.shenye.R.id.view_content)).setPadding(
            0, 0, 0, StatusBarUtils.getNavigationBarHeight(
                context
            )
        )
        (contentView.findViewById<View>(com.lanlazo.shenye.R.id.close)).setOnClickListener { view: View? -> this.onCloseClick(view) }
        image =
            contentView.findViewById<ImageView>(com.lanlazo.shenye.R.id.image1)
        imageIcon =
            contentView.findViewById<ImageView>(com.lanlazo.shenye.R.id.imageIcon1)
        imageContainer =
            contentView.findViewById<View?>(com.lanlazo.shenye.R.id.viewImage1)
        bgImage =
            contentView.findViewById<ImageView>(com.lanlazo.shenye.R.id.imageBg)
        nameView =
            contentView.findViewById<TextView>(com.lanlazo.shenye.R.id.name1)
    }

    private fun onCloseClick(view: View?) {
        this.dismiss()
        // Runs after dismiss(), so the listener sees the popup already closed.
        dismissListener?.onDismiss()
    }

    fun setDismissListener(listener: DismissListener?) {
        dismissListener = listener
    }

    /**
     * image, bgImage and imageIcon must have been bound, because they are unwrapped with !!.
     */
    fun bindPrize(prize: BoxPrizeBean) {
        val nameTextView = this.nameView
        if (nameTextView != null) {
            nameTextView.setText(prize.name)
        }
        Glide.with(
            context
        ).load(prize.img).into(image!!)
        Glide.with(context).load(prize.img).apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(20, 3)
            )
        ).into(bgImage!!)
        BoxUtils.setBoxLevelImage(this.imageIcon!!, prize.level)

        // The reveal is posted through DelayedTaskRunner to run 300 ms after binding, not
        // immediately.
        DelayedTaskRunner.getInstance().postDelayed(300, {
            showPrizeAnimation()
        })
    }

    /**
     * imageContainer must be non-null, because it is unwrapped with !! for both scale animators.
     */
    private fun showPrizeAnimation() {
        val imgView = this.imageContainer
        if (imgView != null) {
            imgView.visibility = View.VISIBLE
        }
        val nameTextView = this.nameView
        if (nameTextView != null) {
            nameTextView.visibility = View.VISIBLE
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(this.imageContainer!!, "scaleX", 0.0f, 1.0f),
            ObjectAnimator.ofFloat(this.imageContainer!!, "scaleY", 0.0f, 1.0f)
        )
        animatorSet.setDuration(300L)
        animatorSet.setInterpolator(AccelerateInterpolator())
        animatorSet.start()
    }
}
