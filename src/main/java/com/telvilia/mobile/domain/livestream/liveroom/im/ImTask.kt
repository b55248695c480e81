/*
 * Base for IM work units that keep their arguments as pending state until run. schedule cancels an
 * earlier pending run, stores the arguments, and then either runs at once or posts itself to a
 * Handler; run hands the arguments to execute. The subclass ends an attempt with complete or an
 * error call. Both clear the running flag and pass the output or built ImException to the callback
 * unless isIntercepted claims it.
 */
package com.telvilia.mobile.domain.livestream.liveroom.im

import android.os.Handler
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImException
import com.telvilia.mobile.domain.livestream.liveroom.im.error.ImExceptionBuilder
import java.util.concurrent.atomic.AtomicInteger

abstract class ImTask(
        private val callback: (ImTask, Any) -> Unit
) : Runnable {

    // 记录startTime和run方法内部的执行时间
    private var startTime = 0L
    private var runStart = 0L
    private var runEnd = 0L

    /**
     * True from run until complete, an error or cancelPending; it stays true after execute returns
     * if the subclass finishes later.
     */
    private var running = false

    /**
     * Non-null means scheduled but not yet run; run takes and clears it, and cancelPending acts
     * only while it is set.
     */
    private var pendingArgs: Array<out Any?>? = null

    /**
     * 有执行过，但中间失败的次数
     */
    private val failCount = AtomicInteger()

    /**
     * 取消任务
     */
    fun cancelPending(handler: Handler?) {
        // A task already taken by run has null pendingArgs, so cancelling it here does not clear
        // running.
        if (pendingArgs != null) {
            pendingArgs = null
            running = false
            handler?.removeCallbacks(this)
        }
    }

    /**
     * 强势执行任务, 会中断现有正在处理的任务
     */
    protected fun schedule(handler: Handler?, args: Array<out Any?>, delay: Long? = null) {
        cancelPending(handler)

        runStart = 0L
        runEnd = 0L
        pendingArgs = args
        startTime = System.currentTimeMillis()

        // With no delay or no handler, the task runs synchronously on the caller's thread.
        if (delay == null || handler == null) {
            run()
        } else {
            handler.postDelayed(this, delay.coerceAtLeast(0L))
        }
    }

    /**
     * 如果delay小于0，会直接执行，不经过Handler
     */
    fun launch(handler: Handler, delay: Long, vararg arguments: Any?) {
        // A negative delay runs at once; a delay of 0 still posts, so the task runs after messages
        // already queued on the handler.
        if (delay < 0L)
            schedule(handler, arguments)
        else
            schedule(handler, arguments, delay)
    }

    fun getFailCount(): Int = failCount.get()

    protected fun getPendingArgs(): Array<out Any?>? = pendingArgs

    open fun isIntercepted(output: Any): Boolean {
        return false
    }

    /**
     * 是否正在执行任务(not thread safe)
     */
    fun isExecuting(): Boolean = runStart > 0L && runEnd == 0L

    /**
     * 任务是否正在执行
     */
    fun isBusy(): Boolean = running || isExecuting()

    fun notifyError(code: Int, message: String) {
        dispatchError {
            fillErrorInfo(code, message, it)
        }
    }

    fun dispatchError(block: (ImExceptionBuilder) -> Unit) {
        running = false
        val builder = ImException.build(block)
        // Subclass details are filled in before build, and the failure is counted even when
        // isIntercepted then swallows the exception.
        fillError(builder)
        failCount.incrementAndGet()

        val exception = builder.build()
        if (!isIntercepted(exception)) {
            callback(this, exception)
        }
    }

    private fun fillErrorInfo(code: Int, message: String, builder: ImExceptionBuilder) {
        builder.setCode(code)
        builder.setMessage(message)
    }

    fun complete(output: Any) {
        running = false

        if (!isIntercepted(output)) {
            callback(this, output)
        }
        failCount.set(0)
    }

    /**
     * The caller can reset IM-related task manually.
     */
    fun reset() {
        startTime = 0L
        runStart = 0L
        runEnd = 0L
        pendingArgs = null
        running = false
        failCount.set(0)
    }

    open fun fillError(builder: ImExceptionBuilder) {
    }

    abstract fun execute(args: Array<out Any?>)

    protected fun setPendingArgs(args: Array<out Any?>) {
        this.pendingArgs = args
    }

    override fun run() {
        pendingArgs
            ?.let {
                runStart = System.currentTimeMillis()
                pendingArgs = null
                running = true
                execute(it)
                // Set as soon as execute returns, even if its work continues asynchronously;
                // isBusy still covers that case through running.
                runEnd = System.currentTimeMillis()
            }

    }
}
