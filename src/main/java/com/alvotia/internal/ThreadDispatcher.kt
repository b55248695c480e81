/*
 * Picks one Android Handler when constructed, based on which thread-kind instance it is given, and
 * then runs every posted JsonRunnable on that handler. Each task runs inside a catch-all, so a
 * throwing runnable never reaches the looper. When reportErrors is set, the error is sent to this
 * instance's reporter; otherwise it is dropped without a report.
 */
package com.alvotia.internal

import android.os.Handler
import android.os.Looper

/**
 * Posts runnables to the handler chosen by the given thread kind.
 */
class ThreadDispatcher(threadName: LazyHolderBase, private val reportErrors: Boolean) {
    /**
     * Fixed at construction, so all posts from one dispatcher land on the same looper.
     */
    val handler: Handler
    private val errorReporter: ExceptionReporter2

    init {
        handler =
            when (threadName) {
                DefaultInstance2.INSTANCE -> {
                    // Alternates between the two pooled handlers
                    val index = BackgroundThreads.threadCounter.getAndIncrement()
                    BackgroundThreads.handlers[index % 2] as Handler
                }
                // Each construction with this kind starts a new thread and records it in the
                // shared tasks collection.
                IdleState2.INSTANCE -> {
                    val thread = HandlerThreadFactory.create(BackgroundThreads.dedicatedThreadName)
                    BackgroundThreads.tasks.add(thread)
                    Handler(thread.looper)
                }
                DefaultLazyHolder.instance -> BackgroundThreads.mainHandler
                ScopeHolder.instance -> BackgroundThreads.secondaryHandler
                else -> Handler(Looper.getMainLooper())
            }
        // The reporter is created per dispatcher, not shared between instances.
        errorReporter = ExceptionReporter2()
    }

    fun post(runnable: JsonRunnable) {
        handler.post {
            runReporting(runnable, this)
        }
    }

    /**
     * The delay is measured from the moment of posting, in milliseconds.
     */
    fun postDelayed(delayMillis: Long, runnable: JsonRunnable) {
        handler.postDelayed({ runWithReport(runnable, this) }, delayMillis)
    }

    companion object {
        /**
         * Catches every Throwable, Errors included, and reports it only when the owning dispatcher
         * has reportErrors enabled.
         */
        private fun runWithReport(runnable: JsonRunnable, threadDispatcher: ThreadDispatcher) {
            try {
                runnable.run()
            } catch (throwable: Throwable) {
                if (threadDispatcher.reportErrors) {
                    threadDispatcher.errorReporter.onError(throwable)
                }
            }
        }

        /**
         * Behaves the same as runWithReport; post uses this one and postDelayed uses the other.
         */
        private fun runReporting(runnable: JsonRunnable, threadDispatcher: ThreadDispatcher) {
            try {
                runnable.run()
            } catch (throwable: Throwable) {
                if (threadDispatcher.reportErrors) {
                    threadDispatcher.errorReporter.onError(throwable)
                }
            }
        }
    }
}
