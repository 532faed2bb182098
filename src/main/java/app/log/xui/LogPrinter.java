package app.log.xui;

/**
 * log打印器
 * 日志输出接口
 */
public interface LogPrinter {
    /**
     * 输出日志
     *
     * @param priority  日志优先级
     * @param tag       标签
     * @param message   日志
     * @param throwable 异常
     */
    void log(int priority, String tag, String message, Throwable throwable);
}
