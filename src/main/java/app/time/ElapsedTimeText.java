/*
 * Builds a text in which each "$" is replaced by the whole minutes elapsed since startTime;
 * toString returns the same result.
 */
package app.time;

import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;

import java.util.Date;

public class ElapsedTimeText {

    public long startTime;
    public String text;

    public Date now() {
        return new Date(System.currentTimeMillis());
    }

    public int elapsedMinutes(long startTime) {
        return (int) ((now().getTime() - startTime) / DateUtils.MINUTE_IN_MILLIS);
    }

    public boolean hasText() {
        return !TextUtils.isEmpty(text);
    }

    public final String format() {
        // Empty text, a startTime of 0 or a text without "$" comes back unchanged; 150000 ms
        // elapsed gives 2 minutes, because the division truncates.
        if (hasText() && startTime != 0 && text.contains("$")) {
            String minutes = String.valueOf(elapsedMinutes(startTime));
            return text.replace("$", minutes);
        }
        return text;
    }

    @NonNull
    @Override
    public String toString() {
        return format();
    }
}
