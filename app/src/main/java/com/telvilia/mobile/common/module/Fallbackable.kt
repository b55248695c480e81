/*
 * Runs optional features behind a per-feature circuit breaker. Each entry point resolves a feature
 * id: the given one, or else the class name of the passed lambda or object. It then asks
 * isAutoBlocked whether recent failures rule the feature out, runs it, and on any throwable calls
 * recordFailure and switches to the fallback. Failure counts and timestamps live in the shared
 * FallbackableDataSource set through setDataSource; until one is set, nothing is recorded, nothing
 * is blocked and errors are not rethrown. runFeature returns one of two shared instances whose
 * isFallbackNeeded flag tells the caller which path ran.
 */
package com.telvilia.mobile.common.module

import java.util.concurrent.CancellationException

class Fallbackable(val isFallbackNeeded: Boolean) {
    interface CoReturnable<T> {
        suspend operator fun invoke(): T
    }

    fun interface Returnable<out T> {
        operator fun invoke(): T
    }

    companion object {
        /**
         * Shared immutable results, so runFeature allocates nothing per call.
         */
        private val fallbackInstance = Fallbackable(true)
        private val successInstance = Fallbackable(false)

        private var dataSource: FallbackableDataSource? = null
        /**
         * Millisecond time source used both for stamping failures and for measuring block windows.
         */
        private var clock: () -> Long = { System.currentTimeMillis() }

        fun getClock() = clock

        fun setDataSource(fallbackableDataSource: FallbackableDataSource) {
            this.dataSource = fallbackableDataSource
        }

        private fun recordFailure(featureId: String, exception: Throwable) {
            // Out-of-memory errors skip all bookkeeping and always propagate.
            if (exception is OutOfMemoryError) {
                throw exception
            }

            // With no stored entry the count starts at 0, so a first failure writes a count of 1
            // and the current time.
            val currentFailCount = dataSource?.readInfo(featureId)?.first ?: 0
            dataSource?.writeInfo(featureId, currentFailCount + 1, clock())
            dataSource?.notifyError(featureId, exception)
            if (dataSource?.shouldRethrowError == true) {
                throw exception
            }
        }

        // Blocks a feature for a while after a recent failure, and permanently after more than two failures.
        private fun isAutoBlocked(featureId: String): Boolean {
            // Example: two failures, the last at 1,000,000 ms; at 1,200,000 the gap of 200,000 is
            // under 300,000, so the feature is blocked, and at 1,400,000 it runs again. No stored
            // entry or no data source means not blocked.
            var isBlocked = dataSource?.readInfo(featureId)?.let { (failCount, lastFailedAt) ->
                if (failCount > 2) {
                    true
                } else if (failCount > 1) {
                    clock() - lastFailedAt < 300000L
                } else {
                    clock() - lastFailedAt < 60000L
                }
            } ?: false

            if (isBlocked) {
                dataSource?.notifyError(featureId, RuntimeException("auto blocked"))
            }

            return isBlocked
        }

        suspend fun <T> coGet(isRemoteEnabled: Boolean, featureId: String?, remote: CoReturnable<T>, fallback: CoReturnable<T>): T = (featureId ?: remote.javaClass.name).let { featureIdActual ->
            if (isRemoteEnabled) {
                try {
                    if (!isAutoBlocked(featureIdActual)) {
                        return remote()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    recordFailure(featureIdActual, e)
                    return fallback()
                }
            }

            // Reached when remote is disabled or blocked; if the fallback itself throws, the
            // failure is recorded and the fallback is invoked once more, with any second exception
            // reaching the caller.
            try {
                fallback()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                recordFailure(featureIdActual, e)
                fallback()
            }
        }

        fun runFeature(isEnabled: Boolean, featureId: String?, feature: Runnable): Fallbackable = (featureId ?: feature.javaClass.name).let { featureIdActual ->
            try {
                if (!isEnabled || isAutoBlocked(featureIdActual)) {
                    return fallbackInstance
                }

                feature.run()
                return successInstance
            } catch (e: Throwable) {
                recordFailure(featureIdActual, e)
                fallbackInstance
            }
        }

        @JvmStatic
        fun runOrFallback(
            isEnabled: Boolean,
            feature: Runnable,
            fallback: Runnable
        ) {
            runOrFallbackNamed(isEnabled, null, feature, fallback)
        }

        @JvmStatic
        fun runOrFallbackNamed(
            isEnabled: Boolean,
            featureId: String?,
            feature: Runnable,
            fallback: Runnable
        ) {
            runFeature(isEnabled, featureId, feature).runIfFallbackNeeded(fallback)
        }

        fun <T> callOrFallback(
            isEnabled: Boolean,
            featureId: String?,
            feature: Returnable<T>,
            fallback: Returnable<T>
        ): T = (featureId ?: feature.javaClass.name).let { featureIdActual ->
            try {
                if (!isEnabled || isAutoBlocked(featureIdActual)) {
                    return fallback()
                }

                return feature()
            } catch (e: Throwable) {
                recordFailure(featureIdActual, e)
                fallback()
            }
        }
    }
}
