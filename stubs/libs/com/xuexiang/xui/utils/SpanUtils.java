// Stand-in for XUI's com.xuexiang.xui.utils.SpanUtils; only the members the app calls.
package com.xuexiang.xui.utils;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.xuexiang.xui.XUI;

/**
 * Builds a SpannableStringBuilder piece by piece; a setter styles the piece appended last.
 */
public final class SpanUtils {
    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
    private CharSequence mText;
    private int mImageRes;
    private int mSpaceSize = -1;
    private int mForegroundColor;
    private boolean mHasForegroundColor;
    private int mFontSize = -1;
    private boolean mFontSizeIsDp;
    private boolean mBold;
    private boolean mStrikethrough;
    private ClickableSpan mClickSpan;

    public SpanUtils append(CharSequence text) {
        apply();
        mText = text;
        return this;
    }

    public SpanUtils appendImage(@DrawableRes int resourceId) {
        apply();
        mImageRes = resourceId;
        return this;
    }

    public SpanUtils appendSpace(int size) {
        apply();
        mSpaceSize = size;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mForegroundColor = color;
        mHasForegroundColor = true;
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        mFontSize = size;
        mFontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setBold() {
        mBold = true;
        return this;
    }

    public SpanUtils setStrikethrough() {
        mStrikethrough = true;
        return this;
    }

    public SpanUtils setClickSpan(ClickableSpan clickSpan) {
        mClickSpan = clickSpan;
        return this;
    }

    public SpannableStringBuilder create() {
        apply();
        return mBuilder;
    }

    private void apply() {
        int start = mBuilder.length();
        if (mText != null) {
            mBuilder.append(mText);
        } else if (mImageRes != 0) {
            mBuilder.append("<img>");
            Drawable drawable = ContextCompat.getDrawable(XUI.getContext(), mImageRes);
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                mBuilder.setSpan(new ImageSpan(drawable), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (mSpaceSize >= 0) {
            mBuilder.append(" ");
            // The library's appendSpace leaves a blank gap `size` pixels wide, but this stub
            // appends one space sized as a `size`-dp font, so the gap's width differs.
            mBuilder.setSpan(new AbsoluteSizeSpan(mSpaceSize, true), start, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        int end = mBuilder.length();
        if (end > start && mText != null) {
            if (mHasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mFontSize != -1) {
                mBuilder.setSpan(new AbsoluteSizeSpan(mFontSize, mFontSizeIsDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mBold) {
                mBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mStrikethrough) {
                mBuilder.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mClickSpan != null) {
                mBuilder.setSpan(mClickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mText = null;
        mImageRes = 0;
        mSpaceSize = -1;
        mHasForegroundColor = false;
        mFontSize = -1;
        mBold = false;
        mStrikethrough = false;
        mClickSpan = null;
    }
}
