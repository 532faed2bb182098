/*
 * Fills up to ten prize slots from a BoxPrizeBean list, then reveals them one at a time with a
 * flip animation. bindPrizes loads names and images into the views found in onCreateContentView,
 * stores the list and the activity, and calls revealCurrent after revealDelay. Each reveal runs
 * playFlipAnimation, whose FlipEndListener swaps the back face for the front and grows it in. Its
 * RevealEndListener then either advances currentIndex and reveals the next slot, or, for a level
 * "1" prize, opens SsrBoxResultPopup and leaves the advance to onDismiss. onCreateContentView must
 * run before bindPrizes, because the slot views are dereferenced with !!.
 */
package app.popup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.base.BaseCenterPopup
import app.format.BoxUtils
import task.DelayedTaskRunner
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxPrizeBean

/**
 * Implements SsrBoxResultPopup.DismissListener so that a detail popup opened by this dialog can
 * hand control back to the reveal sequence.
 */
class BoxPrizeDialog(context: Context, layoutId: Int) :
    BaseCenterPopup(context, layoutId), SsrBoxResultPopup.DismissListener {
    /**
     * Index of the slot being revealed, shared by revealCurrent, RevealEndListener and onDismiss;
     * it counts up from 0, and reaching prizes.size ends the sequence.
     */
    var currentIndex = 0
    /**
     * Set by bindPrizes and null until then, so revealCurrent and RevealEndListener must not run
     * before it.
     */
    private var prizes: List<BoxPrizeBean>? = null
    /**
     * Wait before the first reveal, passed to DelayedTaskRunner.postDelayed in bindPrizes.
     */
    private val revealDelay: Long = 400

    /**
     * Kept from bindPrizes so RevealEndListener can open the detail popup over this activity's
     * window.
     */
    private var activity: Activity? = null
    /**
     * True while a level "1" detail popup is open; RevealEndListener skips its own advance while
     * it is set, and onDismiss clears it.
     */
    var animating: Boolean = false

    // 继续开盒的回调
    override fun onDismiss() {
        // Clearing the flag lets later reveals advance on their own again; the increment happens
        // here because RevealEndListener skipped it for the prize that opened the popup.
        animating = false
        currentIndex++
        revealCurrent()
    }

    /**
     * Finds the close button and all six views of each of the ten slots; bindPrizes and
     * revealCurrent rely on these being non-null.
     */
    override fun onCreateContentView(view: View) {
        // Bottom padding comes from StatusBarUtils.getNavigationBarHeight(context) and is applied to the content root.
        view.findViewById<View>(R.id.view_content).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context))

        // 关闭按钮
        view.findViewById<View>(R.id.close).setOnClickListener { l -> dismiss() }

        // 初始化所有盲盒位置的引用
        box1BgView = view.findViewById(R.id.bgView1)
        box1ImageBg = view.findViewById(R.id.imageBg1)
        box1Image = view.findViewById(R.id.image1)
        box1IconView = view.findViewById(R.id.imageIcon1)
        box1ImageContainer = view.findViewById(R.id.viewImage1)
        box1NameText = view.findViewById(R.id.name1)

        box2BgView = view.findViewById(R.id.bgView2)
        box2ImageBg = view.findViewById(R.id.imageBg2)
        box2Image = view.findViewById(R.id.image2)
        box2IconView = view.findViewById(R.id.imageIcon2)
        box2ImageContainer = view.findViewById(R.id.viewImage2)
        box2NameText = view.findViewById(R.id.name2)

        box3BgView = view.findViewById(R.id.bgView3)
        box3ImageBg = view.findViewById(R.id.imageBg3)
        box3Image = view.findViewById(R.id.image3)
        box3IconView = view.findViewById(R.id.imageIcon3)
        box3ImageContainer = view.findViewById(R.id.viewImage3)
        box3NameText = view.findViewById(R.id.name3)

        box4BgView = view.findViewById(R.id.bgView4)
        box4ImageBg = view.findViewById(R.id.imageBg4)
        box4Image = view.findViewById(R.id.image4)
        box4IconView = view.findViewById(R.id.imageIcon4)
        box4ImageContainer = view.findViewById(R.id.viewImage4)
        box4NameText = view.findViewById(R.id.name4)

        box5BgView = view.findViewById(R.id.bgView5)
        box5ImageBg = view.findViewById(R.id.imageBg5)
        box5Image = view.findViewById(R.id.image5)
        box5IconView = view.findViewById(R.id.imageIcon5)
        box5ImageContainer = view.findViewById(R.id.viewImage5)
        box5NameText = view.findViewById(R.id.name5)

        box6BgView = view.findViewById(R.id.bgView6)
        box6ImageBg = view.findViewById(R.id.imageBg6)
        box6Image = view.findViewById(R.id.image6)
        box6IconView = view.findViewById(R.id.imageIcon6)
        box6ImageContainer = view.findViewById(R.id.viewImage6)
        box6NameText = view.findViewById(R.id.name6)

        box7BgView = view.findViewById(R.id.bgView7)
        box7ImageBg = view.findViewById(R.id.imageBg7)
        box7Image = view.findViewById(R.id.image7)
        box7IconView = view.findViewById(R.id.imageIcon7)
        box7ImageContainer = view.findViewById(R.id.viewImage7)
        box7NameText = view.findViewById(R.id.name7)

        box8BgView = view.findViewById(R.id.bgView8)
        box8ImageBg = view.findViewById(R.id.imageBg8)
        box8Image = view.findViewById(R.id.image8)
        box8IconView = view.findViewById(R.id.imageIcon8)
        box8ImageContainer = view.findViewById(R.id.viewImage8)
        box8NameText = view.findViewById(R.id.name8)

        box9BgView = view.findViewById(R.id.bgView9)
        box9ImageBg = view.findViewById(R.id.imageBg9)
        box9Image = view.findViewById(R.id.image9)
        box9IconView = view.findViewById(R.id.imageIcon9)
        box9ImageContainer = view.findViewById(R.id.viewImage9)
        box9NameText = view.findViewById(R.id.name9)

        box10BgView = view.findViewById(R.id.bgView10)
        box10ImageBg = view.findViewById(R.id.imageBg10)
        box10Image = view.findViewById(R.id.image10)
        box10IconView = view.findViewById(R.id.imageIcon10)
        box10ImageContainer = view.findViewById(R.id.viewImage10)
        box10NameText = view.findViewById(R.id.name10)
    }

    // 开盒动画显示当前的盲盒
    private fun revealCurrent() {
        // Stops the chain once every bound prize has been shown; with 3 prizes, slots 0, 1 and 2
        // flip, and the call with index 3 returns here.
        if (currentIndex == prizes!!.size) return

        // Only the slot matching currentIndex flips; an index above 9 matches none, so no
        // animation starts and no listener advances further.
        if (currentIndex == 0) playFlipAnimation(box1BgView!!, box1ImageContainer!!)
        if (currentIndex == 1) playFlipAnimation(box2BgView!!, box2ImageContainer!!)
        if (currentIndex == 2) playFlipAnimation(box3BgView!!, box3ImageContainer!!)
        if (currentIndex == 3) playFlipAnimation(box4BgView!!, box4ImageContainer!!)
        if (currentIndex == 4) playFlipAnimation(box5BgView!!, box5ImageContainer!!)
        if (currentIndex == 5) playFlipAnimation(box6BgView!!, box6ImageContainer!!)
        if (currentIndex == 6) playFlipAnimation(box7BgView!!, box7ImageContainer!!)
        if (currentIndex == 7) playFlipAnimation(box8BgView!!, box8ImageContainer!!)
        if (currentIndex == 8) playFlipAnimation(box9BgView!!, box9ImageContainer!!)
        if (currentIndex == 9) playFlipAnimation(box10BgView!!, box10ImageContainer!!)
    }

    // 弹出奖品详情，关闭后继续开盒
    private fun showPrizeDetail(prize: BoxPrizeBean, activity: Activity) {
        // A new detail popup is created for each level "1" prize.
        val prizeDetailDialog = SsrBoxResultPopup(activity)
        prizeDetailDialog.bindPrize(prize)
        prizeDetailDialog.setDismissListener(this) // 设置监听器
        // Attached to the decor view of the activity stored by bindPrizes.
        prizeDetailDialog.showIn(activity.window.decorView as ViewGroup?)
    }

    // 翻转动画：先把背面横向缩小，再显示正面
    fun playFlipAnimation(backView: View, frontView: View) {
        // 播放翻转动画
        val flipAnimator = AnimatorSet()
        // The back view is squeezed horizontally to nothing over 150 ms before FlipEndListener
        // takes over the front view.
        val flipOut = ObjectAnimator.ofFloat(backView, "scaleX", 1.0f, 0.0f)
        flipAnimator.play(flipOut)
        flipAnimator.duration = 150
        flipAnimator.interpolator = LinearInterpolator()
        flipAnimator.start()

        // frontView is passed first, so in FlipEndListener it becomes shownView and backView
        // becomes hiddenView.
        flipAnimator.addListener(FlipEndListener(frontView, backView, this))
    }

    /**
     * Second stage of the flip: once the back face has shrunk, it is hidden and the front face
     * grows in.
     */
    class FlipEndListener(private val shownView:View,private val hiddenView: View,private val box:BoxPrizeDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            shownView.visibility = View.VISIBLE
            // INVISIBLE rather than GONE, so the back face keeps its space in the layout.
            hiddenView.visibility = View.INVISIBLE

            // 翻转回正面
            val flipInAnimator = AnimatorSet()
            // Both axes start at zero, so the front grows from a point instead of only widening;
            // with the 150 ms shrink, a full reveal takes 150 + 200 = 350 ms.
            val flipInX = ObjectAnimator.ofFloat(shownView, "scaleX", 0.0f, 1.0f)
            val flipInY = ObjectAnimator.ofFloat(
                shownView, "scaleY", 0.0f, 1.0f
            )
            flipInAnimator.playTogether(flipInX, flipInY)
            flipInAnimator.duration = 200
            flipInAnimator.interpolator = LinearInterpolator()
            flipInAnimator.start()

            // RevealEndListener runs once the front is fully shown and decides whether to
            // continue.
            flipInAnimator.addListener(RevealEndListener(box))
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    /**
     * Final stage of each reveal, choosing between moving on and pausing for the detail popup.
     */
    class RevealEndListener(private val box:BoxPrizeDialog) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // The level is compared as a string, so only the exact value "1" pauses. Example with
            // levels "3", "1", "2": slot 0 ends and advances; slot 1 opens the popup and stops;
            // dismissing it advances to slot 2, whose end advances to 3, and revealCurrent
            // returns.
            if (box.prizes!![box.currentIndex].level=="1") {
                // 等级为 1 的奖品弹出详情，并暂停后续开盒
                box.showPrizeDetail(box.prizes!![box.currentIndex], box.activity!!)
                // Setting animating to true blocks the automatic advance below;
                // onDismiss clears it and advances the index itself, so the index is
                // never advanced twice.
                box.animating = true
            }

            // 动画完成后显示下一个盲盒
            if (!box.animating) {
                // Each finished reveal starts the next one, so the slots flip in order with no
                // timer between them.
                box.currentIndex++
                box.revealCurrent()
            }
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }
    }

    /**
     * Each slot has six views: the name, the front container, the level icon, the blurred
     * background, the main image and the back face that is flipped away. All of them stay null
     * until onCreateContentView.
     */
    @JvmField var box1NameText: TextView? = null

    // 盲盒1
    @JvmField var box1ImageContainer: View? = null

    /**
     * Shows the level icon set through BoxUtils.setBoxLevelImage.
     */
    @JvmField var box1IconView: ImageView? = null

    /**
     * Receives the blurred copy of the prize image in bindSlot.
     */
    @JvmField var box1ImageBg: ImageView? = null

    @JvmField var box1Image: ImageView? = null

    /**
     * The back face; playFlipAnimation squeezes it away and FlipEndListener leaves it INVISIBLE.
     */
    @JvmField var box1BgView: ImageView? = null

    @JvmField var box2NameText: TextView? = null

    @JvmField var box2ImageContainer: View? = null

    @JvmField var box2IconView: ImageView? = null

    @JvmField var box2ImageBg: ImageView? = null

    @JvmField var box2Image: ImageView? = null

    @JvmField var box2BgView: ImageView? = null

    @JvmField var box3NameText: TextView? = null

    @JvmField var box3ImageContainer: View? = null
    @JvmField var box3IconView: ImageView? = null
    @JvmField var box3ImageBg: ImageView? = null
    @JvmField var box3Image: ImageView? = null
    @JvmField var box3BgView: ImageView? = null

    @JvmField var box4NameText: TextView? = null
    @JvmField var box4ImageContainer: View? = null
    @JvmField var box4IconView: ImageView? = null
    @JvmField var box4ImageBg: ImageView? = null
    @JvmField var box4Image: ImageView? = null
    @JvmField var box4BgView: ImageView? = null

    @JvmField var box5NameText: TextView? = null
    @JvmField var box5ImageContainer: View? = null
    @JvmField var box5IconView: ImageView? = null
    @JvmField var box5ImageBg: ImageView? = null
    @JvmField var box5Image: ImageView? = null
    @JvmField var box5BgView: ImageView? = null

    @JvmField var box6NameText: TextView? = null
    @JvmField var box6ImageContainer: View? = null
    @JvmField var box6IconView: ImageView? = null
    @JvmField var box6ImageBg: ImageView? = null
    @JvmField var box6Image: ImageView? = null
    @JvmField var box6BgView: ImageView? = null

    @JvmField var box7NameText: TextView? = null
    @JvmField var box7ImageContainer: View? = null
    @JvmField var box7IconView: ImageView? = null
    @JvmField var box7ImageBg: ImageView? = null
    @JvmField var box7Image: ImageView? = null
    @JvmField var box7BgView: ImageView? = null

    @JvmField var box8NameText: TextView? = null
    @JvmField var box8ImageContainer: View? = null
    @JvmField var box8IconView: ImageView? = null
    @JvmField var box8ImageBg: ImageView? = null
    @JvmField var box8Image: ImageView? = null
    @JvmField var box8BgView: ImageView? = null

    @JvmField var box9NameText: TextView? = null
    @JvmField var box9ImageContainer: View? = null
    @JvmField var box9IconView: ImageView? = null
    @JvmField var box9ImageBg: ImageView? = null
    @JvmField var box9Image: ImageView? = null
    @JvmField var box9BgView: ImageView? = null

    @JvmField var box10NameText: TextView? = null
    @JvmField var box10ImageContainer: View? = null
    @JvmField var box10IconView: ImageView? = null
    @JvmField var box10ImageBg: ImageView? = null
    @JvmField var box10Image: ImageView? = null
    @JvmField var box10BgView: ImageView? = null


    /**
     * Requires at least one prize, because prizes[0] is bound without a size check, and requires
     * that onCreateContentView has run. Slots past prizes.size are left untouched, and prizes past
     * the tenth are not bound.
     */
    fun bindPrizes(prizes: List<BoxPrizeBean>, activity: Activity) {
        // Stored first so RevealEndListener can later open detail popups over this activity.
        this.activity = activity
        this.prizes = prizes

        bindSlot(prizes[0], box1NameText!!, box1Image!!, box1IconView!!, box1ImageBg!!)
        if (prizes.size > 1) {
            bindSlot(prizes[1], box2NameText!!, box2Image!!, box2IconView!!, box2ImageBg!!)
        }
        if (prizes.size > 2) {
            bindSlot(prizes[2], box3NameText!!, box3Image!!, box3IconView!!, box3ImageBg!!)
        }
        if (prizes.size > 3) {
            bindSlot(prizes[3], box4NameText!!, box4Image!!, box4IconView!!, box4ImageBg!!)
        }
        if (prizes.size > 4) {
            bindSlot(prizes[4], box5NameText!!, box5Image!!, box5IconView!!, box5ImageBg!!)
        }
        if (prizes.size > 5) {
            bindSlot(prizes[5], box6NameText!!, box6Image!!, box6IconView!!, box6ImageBg!!)
        }
        if (prizes.size > 6) {
            bindSlot(prizes[6], box7NameText!!, box7Image!!, box7IconView!!, box7ImageBg!!)
        }
        if (prizes.size > 7) {
            bindSlot(prizes[7], box8NameText!!, box8Image!!, box8IconView!!, box8ImageBg!!)
        }
        if (prizes.size > 8) {
            bindSlot(prizes[8], box9NameText!!, box9Image!!, box9IconView!!, box9ImageBg!!)
        }
        if (prizes.size > 9) {
            bindSlot(prizes[9], box10NameText!!, box10Image!!, box10IconView!!, box10ImageBg!!)
        }

        // Reveals begin only after revealDelay on DelayedTaskRunner; from then on they drive
        // themselves through the animation listeners.
        DelayedTaskRunner.getInstance().postDelayed(revealDelay) { revealCurrent() }
    }

    /**
     * Fills one slot with the name, the prize image as is, a blurred centerInside copy of the same
     * image as backdrop, and the level icon.
     */
    fun bindSlot(
        data: BoxPrizeBean,
        nameText: TextView,
        image: ImageView,
        iconView: ImageView,
        imageBgView: ImageView
    ) {
        nameText.text = data.name
        Glide.with(context).load(data.img).into(image)

        // The same img is loaded a second time with a BlurTransformation(20, 3) bitmap transform,
        // so the backdrop shows the same picture as the front.
        Glide.with(context).load(data.img).centerInside().apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(
                    20, 3
                )
            )
        ).into(imageBgView)
        // Choosing the level icon is left to BoxUtils.setBoxLevelImage.
        BoxUtils.setBoxLevelImage(iconView, data.level)
    }
}
