/*
 * Wraps an okio Sink so that I/O failures in write, flush or close are caught, reported through
 * onException and remembered in hasErrors instead of being thrown. After a failure, later writes
 * discard their bytes, while flush and close still reach the delegate.
 */
package disk.cache

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * 容错写入器
 * 捕获底层I/O异常并通过回调通知
 * 当发生异常时，会记录错误状态并调用异常回调，后续写入都会被跳过
 */
internal class FaultTolerantSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit, // 异常发生时的回调函数
) : ForwardingSink(delegate) {

    /**
     * 是否已发生错误
     * 当底层操作出现异常时置为true，后续写入会被跳过
     */
    var hasErrors = false
        private set

    /**
     * 写入数据到缓冲区
     * 如果之前已发生错误，则跳过所有数据不进行写入
     * @param source 源缓冲区
     * @param byteCount 要写入的字节数
     */
    override fun write(source: Buffer, byteCount: Long) {
        // 如果之前已发生错误，跳过所有数据
        if (hasErrors) {
            // Skipping consumes the bytes from source just as a successful write would, so the
            // caller's buffer keeps draining.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    /**
     * 刷新缓冲区数据到底层
     */
    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    /**
     * 关闭缓冲区
     */
    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }
}
