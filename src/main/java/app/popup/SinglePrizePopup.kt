/*
 * Shows one prize in a centered popup with a tap-to-reveal flip. bindPrize fills the name, a sharp
 * image, a blurred background and a level icon. Tapping bgView shrinks it horizontally to nothing
 * over 500 ms. When that ends, bgView is hidden, the image container and name become visible, and
 * the container grows from zero to full size over 500 ms. The close button only dismisses.
 */
package app.popup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseCenterPopup
import app.format.BoxUtils
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean

class SinglePrizePopup(context: Context, layoutId: Int = R.layout.pop_box_result): BaseCenterPopup(context, layoutId) {
    private var bgView: ImageView? = null
    private var imageContainer: View? = null
    private var nameView: TextView? = null
    private var image: ImageView? = null
    private var imageIcon: ImageView? = null
    private var bgImage: ImageView? = null

    /**
     * bgView must be present, because its click listener is attached through !!.
     */
    override fun bindViews(contentView: View) {
        (contentView.findViewById<View>(com.lanlazo.shenye.R.id.view_content)).setPadding(
            0, 0, 0, StatusBarUtils.getNavigationBarHeight(
                context
            )
        )
        (contentView.findViewById<View>(com.lanlazo.shenye.R.id.close)).setOnClickListener { view: View? -> this.onCloseClick(view) }
        bgView =
            contentView.findViewById<ImageView>(com.lanlazo.shenye.R.id.bgView1)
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
        // Each tap on bgView starts a new shrink animation until the first one ends and hides
        // bgView. A view set to GONE receives no more taps.
        bgView!!.setOnClickListener { view: View? -> this.playFlipAnimation(view) }
    }

    private fun onCloseClick(view: View?) {
        this.dismiss()
    }

    private fun playFlipAnimation(view: View?) {
        val animatorSet1 = AnimatorSet()
        animatorSet1.play(ObjectAnimator.ofFloat(this.bgView!!, "scaleX", 1.0f, 0.0f))
        animatorSet1.setDuration(500L)
        animatorSet1.setInterpolator(AccelerateInterpolator())
        animatorSet1.start()
        // The listener is added just after start(). It still receives onAnimationEnd, because the
        // set runs for 500 ms first.
        animatorSet1.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                val imgView = this@SinglePrizePopup.imageContainer
                if (imgView != null) {
                    imgView.visibility = View.VISIBLE
                }
                val nameTextView = this@SinglePrizePopup.nameView
                if (nameTextView != null) {
                    nameTextView.visibility = View.VISIBLE
                }
                // Hiding the card here, not before, keeps it visible while it shrinks.
                this@SinglePrizePopup.bgView!!.visibility = View.GONE
                val animatorSet2 = AnimatorSet()
                // The container starts at scale 0 on both axes, so it appears to grow out of the
                // point where the card vanished. imageContainer must be non-null.
                animatorSet2.playTogether(
                    ObjectAnimator.ofFloat(this@SinglePrizePopup.imageContainer!!, "scaleX", 0.0f, 1.0f),
                    ObjectAnimator.ofFloat(this@SinglePrizePopup.imageContainer!!, "scaleY", 0.0f, 1.0f)
                )
                animatorSet2.setDuration(500L)
                animatorSet2.setInterpolator(AccelerateInterpolator())
                animatorSet2.start()
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    val bgView1: ImageView?
        get() = this.bgView

    fun getNameView(): TextView? {
        return this.nameView
    }

    fun getImageContainer(): View? {
        return this.imageContainer
    }

    /**
     * Alias that forwards to bindPrize.
     */
    fun setPrize(prize: BoxPrizeBean) = bindPrize(prize)

    /**
     * image, bgImage and imageIcon must have been found in bindViews, because they are unwrapped
     * with !!. The name is set only if its view exists.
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
        // BoxUtils picks the icon for prize.level.
        BoxUtils.setBoxLevelImage(this.imageIcon!!, prize.level)
    }
}
