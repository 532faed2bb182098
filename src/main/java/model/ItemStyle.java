/*
 * Mutable bundle of display settings for one selectable item. It holds packed ARGB ints for its
 * selected and normal colors, its label and icon views, a title, enabled and checked flags, and
 * padding values. Callers fill the public fields directly. Only the checked state has a setter, so
 * it is the one value meant to be toggled through a method.
 */
package model;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

public class ItemStyle {

    @ColorInt
    public int selectedColor;
    @ColorInt
    public int normalColor;
    public TextView label;
    public String title;
    public ImageView icon;
    public boolean enabled;
    public boolean checked;
    public int topPadding;
    public int leftPadding;

    public ImageView getIcon() {
        return icon;
    }

    public int getTopPadding() {
        return topPadding;
    }

    public int getLeftPadding() {
        return leftPadding;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public TextView getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isChecked() {
        return checked;
    }


    /**
     * Stores the flag only; no view is updated here.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
