/*
 * Sends a message and an optional throwable to Android's Log, cutting text longer than 4000
 * characters into several entries. log joins the message and stack trace into one string,
 * printChunked splits it into fixed-size pieces, and printToLog maps the priority onto the
 * matching Log method.
 */
package app.log.xui;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Android 日志打印器实现
 */
public class AndroidLogPrinter implements LogPrinter {

    /**
     * Maximum length of one piece passed to Log.
     */
    private static final int MAX_LENGTH = 4000;

    @Override
    public void log(int priority, String tag, String message, Throwable throwable) {
        // An empty message counts as absent, so a throwable alone prints just its trace.
        if (message != null && message.isEmpty()) {
            message = null;
        }

        if (message == null) {
            if (throwable == null) {
                // Nothing is written when there is neither a message nor a throwable.
                return;
            }
            message = stackTraceToString(throwable);
        } else {
            if (throwable != null) {
                // 在一个字符串里连接消息和完整的堆栈跟踪
                message = message + "\n" + stackTraceToString(throwable);
            }
        }
        printChunked(priority, tag, message);
    }

    // 将异常堆栈写入字符串
    public final String stackTraceToString(Throwable throwable) {
        // printStackTrace writes into the StringWriter, and flush runs before the collected text
        // is read.
        StringWriter sw = new StringWriter(256); // 预设置初始大小
        PrintWriter pw = new PrintWriter(sw, false); // 禁用自动刷新
        throwable.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    // 分段打印长消息
    public void printChunked(int priority, String tag, String message) {
        // For a 9000-character message, integer division gives 2, so pieces 0 to 4000 and 4000 to
        // 8000 are printed, then the remaining 1000 characters. An exact multiple, such as 8000,
        // ends with an empty piece.
        int chunkCount = message.length() / MAX_LENGTH;
        if (chunkCount > 0) {
            int i;
            int start = 0;
            for (i = 0; i < chunkCount; i++) {
                int end = start + MAX_LENGTH;
                printToLog(priority, tag, message.substring(start, end));
                start = end;
            }
            printToLog(priority, tag, message.substring(start, message.length()));
        } else {
            printToLog(priority, tag, message);
        }
    }

    /**
     * ASSERT is written with Log.wtf, and unknown priorities fall back to verbose.
     */
    public final void printToLog(int priority, @NonNull String tag, @NonNull String message) {
        switch (priority) {
            case Log.VERBOSE:
                Log.v(tag, message);
                break;
            case Log.DEBUG:
                Log.d(tag, message);
                break;
            case Log.INFO:
                Log.i(tag, message);
                break;
            case Log.WARN:
                Log.w(tag, message);
                break;
            case Log.ERROR:
                Log.e(tag, message);
                break;
            case Log.ASSERT:
                Log.wtf(tag, message);
                break;
            default:
                Log.v(tag, message);
                break;
        }
    }
}
