/*
 * A static facade that sends debug, error and verbose messages to a replaceable AppLogPrinter
 * under one shared tag. Output only happens when enabled is true, a printer is set and the
 * priority reaches minLevel.
 */
package app.log;

import android.util.Log;

/**
 * 定义全局日志打印
 */
public final class AppLog {

    public static AppLogPrinter printer = new AppAndroidLogPrinter();

    public static String tag = "[Logger]";

    public static boolean enabled = false;

    /**
     * Log.VERBOSE is 2, so the default is 10, above ASSERT's 7, and nothing prints until this is
     * lowered. For example, setting it to Log.DEBUG lets debug and error through but not verbose.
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
            // With a null message, the printer prints only the throwable's stack trace.
            printer.log(Log.ERROR, tag, null, throwable);
        }
    }


    public static boolean isLoggable(int priority) {
        // All three conditions must hold; a null printer, a false enabled flag or a low priority
        // each silence the call.
        return printer != null && enabled && priority >= minLevel;
    }

    /**
     * 打印详情日志
     *
     * @param message 日志内容
     */
    public static void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            printer.log(Log.VERBOSE, tag, message, null);
        }
    }
}
