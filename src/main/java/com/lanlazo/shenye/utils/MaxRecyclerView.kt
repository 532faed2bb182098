/*
 * A RecyclerView whose height is capped by a limit read from XML. Each constructor reads the limit
 * from the styleable attributes, and onMeasure then shrinks the measured height whenever the
 * normal measurement exceeds it.
 */
package com.lanlazo.shenye.utils

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.lanlazo.shenye.R

/**
 * @description 定制高度的RecyclerView
 */
class MaxRecyclerView : RecyclerView {

    var maxHeight: Int = 0

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }


    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        readAttributes(context, attrs)
    }

    /**
     * The first styleable attribute is read as a layout dimension in pixels, and the current
     * maxHeight is the fallback when it is absent.
     */
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MaxRecyclerView)
        maxHeight = typedArray.getLayoutDimension(0, maxHeight)
        typedArray.recycle() //注意回收
    }


    /**
     * super runs first so that measuredHeight exists; only height is clamped, width untouched.
     * Example: content measuring 900px with maxHeight 600 is reported as 600.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        //重新设定高度
        if (measuredHeight > this.maxHeight) {
            setMeasuredDimension(measuredWidth, maxHeight)
        }
    }

}
