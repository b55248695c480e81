/*
 * Logs a Single's error through the given ApiErrorLogger, then re-emits that same error
 * downstream.
 */
package com.telvilia.mobile.common.logger.internal

import io.reactivex.rxjava3.core.Single

fun <T> Single<T>.logErrorAndResume(
    pageName: String?,
    apiErrorLogger: ApiErrorLogger
): Single<T> =
    onErrorResumeNext { e ->
        apiErrorLogger.logApiError(pageName, e)
        Single.error(e)
    }
