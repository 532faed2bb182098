/*
 * An AppCompatTextView subclass that adds no behaviour. Both constructors pass straight through,
 * so it can be created in code or inflated from XML.
 */
package com.lanlazo.shenye.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 页面标题文字
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
