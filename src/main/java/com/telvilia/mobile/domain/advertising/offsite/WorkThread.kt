/*
 * Runs one configurable job on a lazily started background HandlerThread, either on demand through
 * getResult or later through scheduleDelayed. Both paths post the same workOnce runnable. Under
 * the WorkThread monitor it takes or creates pendingTask; it then runs the job outside the lock,
 * clears the task and passes the result to resultHandler. The handler only exists after the looper
 * is prepared, so a delayed schedule made earlier is kept as a pending runnable and replayed in
 * onLooperPrepared.
 */
package com.telvilia.mobile.domain.advertising.offsite

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import com.telvilia.mobile.domain.advertising.util.LocalResult
import com.telvilia.mobile.domain.advertising.util.wrap
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * 작업 큐를 통해 작업을 순차적으로 수행, 작업 항목을 설정할 수 있습니다.
 */
class WorkThread<T> {
    // 작업을 실행하는 핸들러 스레드
    @Volatile
    private var handlerThread: HandlerWorkThread? = null
    
    /**
     * Set while a run is in progress; postTask hands it to callers that arrive meanwhile, so they
     * wait for that run.
     */
    @Volatile
    private var pendingTask: FutureTask<LocalResult<T>>? = null
    
    /**
     * Invoked on the work thread with each run's result.
     */
    var resultHandler: ((LocalResult<T>) -> Unit)? = null
    
    /**
     * The default always fails with "No job defined"; the owner replaces it.
     */
    var job: Callable<LocalResult<T>> = this::defaultJob
    
    /**
     * Serves as a Runnable for postDelayed and as a Callable when postTask wraps it in a
     * FutureTask.
     */
    private val workOnce = object : Runnable, Callable<LocalResult<T>> {
        override fun run() {
            call()
        }
        
        override fun call(): LocalResult<T> {
            val result = synchronized(this@WorkThread) {
                Result.failure<T>(Exception("workThread null error")).wrap().also {
                    val workThread = handlerThread
                    // After quit there is no thread, so this returns the "workThread null error"
                    // failure without running the job or calling resultHandler.
                    if (workThread == null) {
                        return it
                    } else {
                        // Drops any queued delayed copy, so an on-demand run replaces a scheduled
                        // one rather than causing a second fetch.
                        workThread.looperTask.get().removeCallbacks(this)
                        if (pendingTask == null) {
                            pendingTask = FutureTask(job)
                        }
                    }
                }
            }
            
            // Runs outside the lock so postTask and scheduleDelayed are not held up during the
            // fetch; get() then returns at once.
            pendingTask!!.run()
            val taskResult = pendingTask!!.get()
            pendingTask = null
            resultHandler?.invoke(taskResult)
            return taskResult
        }
    }
    
    private fun defaultJob(): LocalResult<T> {
        return Result.failure<T>(Exception("No job defined")).wrap()
    }
    
    /**
     * Returns the in-flight task if there is one; otherwise it posts a new FutureTask around
     * workOnce after removing any delayed workOnce. looperTask.get() waits until a newly started
     * thread's looper is ready.
     */
    @Synchronized
    private fun postTask(): FutureTask<LocalResult<T>> = pendingTask ?: FutureTask(workOnce).also { task ->
        ensureHandlerThread().looperTask.get().run {
            removeCallbacks(workOnce)
            post(task)
        }
    }
    
    /**
     * Runs from onLooperPrepared when scheduling came before the looper; the second parameter is
     * the WorkThread whose workOnce gets posted.
     */
    private fun postDelayedWork(
        workThread: HandlerWorkThread,
        workOnce: WorkThread<T>,
        delay: Long,
    ) {
        workThread.looperTask.get().run {
            removeCallbacks(workOnce.workOnce)
            postDelayed(workOnce.workOnce, delay)
        }
    }
    
    /**
     * Synchronized so concurrent callers share one thread until quit clears it.
     */
    @Synchronized
    fun ensureHandlerThread(): HandlerWorkThread {
        if (handlerThread == null) {
            handlerThread = HandlerWorkThread().also { it.start() }
        }
        return handlerThread!!
    }
    
    /**
     * quitSafely delivers messages already due but drops delayed ones, so a pending scheduled
     * fetch is discarded.
     */
    @Synchronized
    fun quit() {
        handlerThread?.quitSafely()
        handlerThread = null
    }
    
    /**
     * A timeout, a job failure or any thrown exception all come back as a failed result.
     */
    fun getResult(): LocalResult<T> {
        return runCatching {
            postTask().get(10, TimeUnit.SECONDS).getOrThrow()
        }.wrap()
    }
    
    fun scheduleDelayed(delay: Long) {
        handlerThread?.also { workThread ->
            if (workThread.looperTask.isDone) {
                // Replaces any queued workOnce with a single run after the delay.
                workThread.looperTask.get().run {
                    removeCallbacks(workOnce)
                    postDelayed(workOnce, delay)
                }
            } else {
                // Before the looper is ready, only the last such call takes effect, because each
                // one overwrites the pending runnable.
                workThread.setPendingRunnable {
                    postDelayedWork(workThread, this, delay)
                }
            }
        }
    }
    
    inner class HandlerWorkThread : HandlerThread("offsite-work", Process.THREAD_PRIORITY_BACKGROUND), Handler.Callback {
        /**
         * Completed in onLooperPrepared on this thread, so myLooper() is this thread's looper;
         * get() callers block until then.
         */
        val looperTask = FutureTask {
            val looper = Looper.myLooper()!!
            Handler(looper, this)
        }
        
        /**
         * Written by scheduling callers and read on this thread.
         */
        @Volatile
        private var pendingRunnable: Runnable? = null
        
        fun setPendingRunnable(runnable: Runnable) {
            pendingRunnable = runnable
        }
        
        override fun onLooperPrepared() {
            looperTask.run()
            pendingRunnable?.run()
        }
        
        // 필수 함수 구현
        override fun handleMessage(msg: Message): Boolean {
            // All work arrives as posted runnables, so messages are just marked handled.
            return true
        }
    }
}
