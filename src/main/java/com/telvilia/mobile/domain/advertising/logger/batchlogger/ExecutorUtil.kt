/*
 * Runs actions on an executor, discarding any exception the action throws.
 */
package com.telvilia.mobile.domain.advertising.logger.batchlogger

import java.util.concurrent.Executor

object ExecutorUtil {

    fun execute(executor: Executor, action: () -> Unit) {
        executor.execute { runSafely(action) }
    }

    private fun runSafely(action: () -> Unit) {
        runCatching { action() }
    }
}
