/*
 * Popup offering take-photo, album and cancel choices. The cancel view dismisses the popup by
 * itself, while the take-photo and album views are only exposed so callers can attach their own
 * click handlers.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import app.base.BasePopup
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R

/**
 * 图片选择弹窗
 */
class ImageSelectPopup(
    context: Context,
    layoutVal: Int = R.layout.pop_selector_image
) : BasePopup(context, layoutVal) {

    override fun onContentViewCreated(rootView: View) {
        // Bottom padding equals the navigation bar height, so the options are not covered by the
        // system navigation bar.
        rootView.findViewById<View>(R.id.view_content).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context))
        takePhotoView = rootView.findViewById<TextView>(R.id.tv_taking_pictures)
        albumView = rootView.findViewById<TextView>(R.id.tv_photo_album)
        cancelView = rootView.findViewById<TextView>(R.id.tv_cancel)
        cancelView?.setOnClickListener { dismiss() }
    }

    /**
     * 拍摄点击
     */
    var takePhotoView: TextView? = null
        /**
         * Null until onContentViewCreated runs, so callers must read it after the content view
         * exists.
         */
        private set

    /**
     * 相册点击
     */
    var albumView: TextView? = null
        private set

    /**
     * 取消
     */
    private var cancelView: TextView? = null
}
