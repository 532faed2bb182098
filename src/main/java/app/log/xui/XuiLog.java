/*
 * Static logging entry points that forward to a replaceable LogPrinter. Calls use the shared tag
 * unless a WithTag variant passes its own. Every call first passes through isLoggable, which needs
 * a printer, enabled set to true and a priority at or above minLevel.
 */
package app.log.xui;

import android.util.Log;

/**
 * 定义全局日志打印
 */
public final class XuiLog {

    public static LogPrinter printer = new AndroidLogPrinter();

    public static String tag = "[XUI]";

    public static boolean enabled = false;

    /**
     * Log.VERBOSE is 2, so this defaults to 10, above ASSERT's 7, and every call is dropped until
     * it is lowered.
     */
    public static int minLevel = Log.VERBOSE + 8; // 高于 ASSERT，默认不输出

    /**
     * 打印调试日志
     *
     * @param message 日志内容
     */
    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            printer.log(Log.DEBUG, tag, message, null);
        }
    }

    /**
     * The tag given here is used only for this call; the static tag is left unchanged.
     */
    public static void debugWithTag(final String tag, final String msg) {
        if (isLoggable(Log.DEBUG)) {
            printer.log(Log.DEBUG, tag, msg, null);
        }
    }

    /**
     * 打印错误日志
     *
     * @param message 日志内容
     */
    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            printer.log(Log.ERROR, tag, message, null);
        }
    }

    /**
     * 打印错误日志
     *
     * @param throwable 异常
     */
    public static void errorThrowable(Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            // With a null message, the printer writes just the throwable's stack trace.
            printer.log(Log.ERROR, tag, null, throwable);
        }
    }

    public static void errorWithTag(final String tag, final String msg) {
        if (isLoggable(Log.ERROR)) {
            printer.log(Log.ERROR, tag, msg, null);
        }
    }

    public static boolean isLoggable(int priority) {
        // A null printer, a false enabled flag or a priority below minLevel each stop output.
        return printer != null && enabled && priority >= minLevel;
    }

    public static void infoWithTag(final String tag, final String msg) {
        // With minLevel set to Log.DEBUG, info passes because INFO (4) is at least DEBUG (3).
        if (isLoggable(Log.INFO)) {
            printer.log(Log.INFO, tag, msg, null);
        }
    }
}
