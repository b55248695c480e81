/*
 * Runs work on two threads. A background HandlerThread is created lazily; when it gets a MSG_RUN
 * message, it runs every task queued in pendingTasks as one batch. Separately, postDelayed
 * schedules a runnable on a main-looper Handler that is created on first use. The same lock,
 * handlerLock, guards both the task list and creation of the main-looper handler.
 */
package com.telvilia.mobile.domain.livestream.internal

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.os.Process
import java.util.LinkedList

internal object WorkerExecutor {
    /**
     * 작업큐 EventHandler
     */
    private class WorkHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                MSG_RUN -> drainTasks()
                else -> {
                }
            }
        }

        companion object {
            const val MSG_RUN = 1
        }
    }

    /**
     * 작업큐 Lazy 초기화
     */
    private val workHandlerLazy = lazy { createWorkHandler() }

    /**
     * 작업큐
     */
    private val workHandler: WorkHandler
        get() = workHandlerLazy.value

    /**
     * 작업큐 생성
     */
    private fun createWorkHandler(): WorkHandler {
        // The first access to workHandler starts this thread at foreground priority, and it keeps
        // running after that.
        val handlerThread = HandlerThread(
                "work-looper",
                Process.THREAD_PRIORITY_FOREGROUND
        ).also { it.start() }

        return WorkHandler(handlerThread.looper)
    }

    private var handler: Handler? = null
    private val handlerLock = Any()

    private val drainLock = Any()

    /**
     * 대기 중인 작업 목록
     */
    private val pendingTasks = LinkedList<Runnable>()
    private val deferredTasks = LinkedList<Runnable>()

    /**
     * 작업큐에 있는 작업을 수행
     */
    private fun drainTasks() {
        // drainLock makes sure only one drain runs at a time, so one batch never overlaps the
        // next.
        synchronized(drainLock) {
            // 작업큐를 모두 불러와서 clone 한다.
            val tasks = synchronized(handlerLock) {
                (pendingTasks.clone() as LinkedList<Runnable>)
                        .also {
                            pendingTasks.clear()
                            workHandler.removeMessages(WorkHandler.MSG_RUN)
                        }
            }

            // 모두 실행
            if (tasks.size > 0) {
                tasks.forEach {
                    // If a task throws, the exception is dropped, so the remaining tasks in the
                    // batch still run.
                    try {
                        it.run()
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }

    fun postDelayed(runnable: Runnable?, delayMillis: Long) {
        runnable?.also {
            // The outer check skips locking once the handler exists. The inner check stops two
            // racing threads from each creating a Handler.
            if (handler == null) {
                synchronized(handlerLock) {
                    if (handler == null) {
                        handler = Handler(Looper.getMainLooper())
                    }
                }
            }

            handler?.postDelayed(it, delayMillis)
        }
    }
}
