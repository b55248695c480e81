package com.telvilia.mobile.domain.livestream.liveim.initializer

import com.telvilia.mobile.domain.livestream.liveim.error.ImInitException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 각 Step들에 대한 처리를 도와주며 [InitAction.prepare]와 [InitAction.start] 중 한개만 먼저 호출 가능하다.
 * [InitAction.prepare]를 호출하면 전달된 args는 [InitAction.run]에서 사용되고
 * [InitAction.start]를 호출하면 전달된 args로 바로 실행한다.
 * 반드시 [InitAction.succeed]나 [InitAction.fail]를 호출해야 한다.
 * 내부적으로 중복 호출을 방어한다.
 *
 */
internal abstract class InitAction(
    /**
     * 각 Step에 대한 정의로 [InitStep] 확인
     */
    val step: InitStep,
    private val callback: ((InitStep, InitResult) -> Unit)?
) : Runnable {
    /**
     * [InitAction]이 start된 시간
     */
    private var startTime: Long = 0
    private var output: Any? = null
    private var error: ImInitException? = null
    /**
     * [InitAction.prepare]로 전달되어 [InitAction.run]에서 사용될 args
     */
    private var pendingArguments: Array<out Any>? = null
    /**
     * Counts failures since the last reset(); succeed() does not clear it, so consecutive retries
     * accumulate.
     */
    private val failureCount: AtomicInteger = AtomicInteger(0)
    /**
     * 진행 중이 아닐 때 true
     */
    private val idle: AtomicBoolean = AtomicBoolean(true)

    /**
     * args를 저장해두고 [InitAction.run]에서 실행되도록 준비한다.
     */
    fun prepare(vararg arguments: Any): Boolean {
        // Only the caller that flips idle from true to false may store args; another prepare or
        // start before succeed, fail or reset returns false.
        val allow = idle.weakCompareAndSet(true, false)
        if (allow) {
            pendingArguments = arguments
            idle.set(false)
        }
        return allow
    }

    /**
     * 전달된 args로 바로 실행한다.
     */
    fun start(vararg arguments: Any): Boolean {
        val allow = idle.weakCompareAndSet(true, false)
        if (allow) {
            // Drops args left by an earlier prepare, so a later run() cannot execute a second
            // time.
            pendingArguments = null
            idle.set(false)
            startTime = System.currentTimeMillis()
            // Runs synchronously on the caller's thread; reports may arrive later from another
            // thread.
            doAction(*arguments)
        }
        return allow
    }

    /**
     * 실패에 대한 보고를 담당한다.
     */
    fun fail(sdkCode: Int, desc: String?) {
        val exception = ImInitException.create(step, sdkCode, desc)
        // Only the first succeed or fail after a start is reported; later calls are ignored.
        if (idle.compareAndSet(false, true)) {
            error = exception
            failureCount.incrementAndGet()
            // Passes the count after this failure, e.g. 1 on the first failure, 2 on the next.
            callback?.invoke(step, InitResult(startTime, failureCount.get(), exception))
        }
    }

    /**
     * 실패에 대한 보고를 담당한다.
     */
    fun fail(error: Exception?) {
        val exception = ImInitException.wrap(step, error)
        if (idle.compareAndSet(false, true)) {
            this.error = exception
            failureCount.incrementAndGet()
            callback?.invoke(step, InitResult(startTime, failureCount.get(), exception))
        }
    }

    /**
     * success에 대한 보고를 담당하며.
     */
    fun succeed(output: Any) {
        if (idle.compareAndSet(false, true)) {
            this.output = output
            this.error = null
            callback?.invoke(step, InitResult(startTime, output))
        }
    }

    /**
     * 상태를 초기화한다. clearCache가 true이면 output도 지운다.
     */
    open fun reset(clearCache: Boolean) {
        // Returns to idle so prepare or start is allowed again; output is kept unless clearCache
        // is true.
        failureCount.set(0)
        idle.set(true)
        error = null
        if (clearCache) {
            output = null
        }
    }

    /**
     * [InitAction.prepare]로 준비된 args가 있을 때만 한 번 실행한다.
     */
    override fun run() {
        val arguments = pendingArguments
        // Runs only when prepare stored args and no report has arrived since; clearing them makes
        // repeated posts of this Runnable no-ops.
        if (null != arguments && !idle.get()) {
            pendingArguments = null
            startTime = System.currentTimeMillis()
            doAction(*arguments)
        }
    }

    /**
     * Implementations must end in exactly one succeed or fail, or the action stays busy until
     * reset().
     */
    abstract fun doAction(vararg args: Any)
}
