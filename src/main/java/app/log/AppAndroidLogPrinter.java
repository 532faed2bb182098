/*
 * Writes a message and an optional throwable to Android's Log, splitting text longer than 4000
 * characters into several entries. log merges the message and stack trace into one string,
 * printChunked cuts it into pieces, and printToLog picks the Log method that matches the priority.
 */
package app.log;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Android 日志打印器实现
 */
public class AppAndroidLogPrinter implements AppLogPrinter {

    /**
     * Largest piece of text passed to a single Log call.
     */
    private static final int MAX_LENGTH = 4000;

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        // An empty message is treated as null, so a lone throwable prints only its stack trace.
        message = (message != null && message.length() == 0) ? null : message;

        //消息为空
        if (message == null) {
            if (throwable == null) {
                // With neither text nor throwable there is nothing to print.
                return; // Nothing to print
            }
            message = stackTraceToString(throwable);
        } else {
            if (throwable != null) {
                // The trace goes after a newline, so message and trace stay in one chunked output.
                message += "\n" + stackTraceToString(throwable);
            }
        }
        printChunked(priority, tag, message);
    }

    //将错误信息打印到字符串中
    public final String stackTraceToString(Throwable throwable) {
        // The trace is written into a StringWriter through a PrintWriter, and the text is read
        // after flushing.
        StringWriter sw = new StringWriter(256);
        PrintWriter pw = new PrintWriter(sw, false);
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    //分段打印
    public void printChunked(int level, String tag, String msg) {
        // A length of 9000 gives two full pieces, 0 to 4000 and 4000 to 8000, then a tail from
        // 8000 to 9000. A length that is an exact multiple, such as 8000, ends with an empty final
        // piece.
        int chunkCount = msg.length() / MAX_LENGTH;     // integer division
        if (chunkCount > 0) {
            int i;
            int start = 0;
            for (i = 0; i < chunkCount; i++) {
                int end = start + MAX_LENGTH;
                printToLog(level, tag, msg.substring(start, end));
                start = end;
            }
            printToLog(level, tag, msg.substring(start, msg.length()));
        } else {
            printToLog(level, tag, msg);
        }
    }

    /**
     * ASSERT goes to Log.wtf, and any priority outside the six Log constants is written as
     * verbose.
     */
    public final void printToLog(int level, @NonNull String tag, @NonNull String msg) {
        switch (level) {
            case Log.VERBOSE:
                Log.v(tag, msg);
                break;
            case Log.DEBUG:
                Log.d(tag, msg);
                break;
            case Log.INFO:
                Log.i(tag, msg);
                break;
            case Log.WARN:
                Log.w(tag, msg);
                break;
            case Log.ERROR:
                Log.e(tag, msg);
                break;
            case Log.ASSERT:
                Log.wtf(tag, msg);
                break;
            default:
                Log.v(tag, msg);
                break;
        }
    }
}
