/*
 * Masks text shown by a view: the transformation returns a wrapper that keeps the length of the
 * real text but reports every character as an asterisk. One instance is created lazily and reused.
 */
package ui.password;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {

    public static PasswordMaskTransformation INSTANCE;

    public static PasswordTransformationMethod getInstance() {
        if (INSTANCE != null)
            return INSTANCE;

        INSTANCE = new PasswordMaskTransformation();

        return INSTANCE;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedText(source);
    }

    /**
     * Wraps the source text instead of copying it, so edits to the source show up at once. Only
     * charAt() and subSequence() are masked.
     */
    public static class MaskedText implements CharSequence {
        public CharSequence text;

        public MaskedText(CharSequence source) {
            text = source;
        }

        @Override
        public int length() {

            return text.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {

            // Slices are wrapped again so they stay masked, and length always follows the current
            // source.
            return new MaskedText(text.subSequence(start, end));
        }

        @Override
        public char charAt(int index) {

            return '*';
        }

    }
}
