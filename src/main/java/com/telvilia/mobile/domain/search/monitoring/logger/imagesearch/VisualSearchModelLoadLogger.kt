/*
 * Builds and logs a model-load impression in one static call. It maps the data source's model
 * origin onto the schema's REMOTE or LOCAL and turns an optional error into a message. Depending
 * on CommonABTestMap flags, the message can include a shortened root-cause stack trace, and an
 * errorCause extra can be added. Optional flags become extras only when they are set. The event
 * goes straight to FluentLogger without using ImageSearchLoggerImpl.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.imagesearch

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource
import com.telvilia.mobile.domain.search.monitoring.schema.VisualSearchModelLoadImpression

object VisualSearchModelLoadLogger {
    /**
     * When the model is loaded through a dynamic module, both usingDynamicModule and
     * isFirstTimeInstall are sent. Otherwise neither is. The isFromAppScope and isFromRetry flags
     * are sent only when true.
     */
    @JvmStatic
    fun reportModelLoad(
        clientSessionId: String,
        source: ObjectDetectionModelDataSource.ModelSource? = null,
        modelFilename: String? = null,
        latencyInMilliseconds: Long,
        error: Throwable?,
        usingDynamicModule: Boolean? = null,
        isFirstTimeInstall: Boolean? = null,
        isFromAppScope: Boolean = false,
        isFromRetry: Boolean = false,
    ) {
        // The data source's LOCAL_FILE maps to the schema's LOCAL. A null source is logged with no
        // model source.
        val schemaModelSource = when (source) {
            ObjectDetectionModelDataSource.ModelSource.REMOTE -> VisualSearchModelLoadImpression.ModelSource.REMOTE
            ObjectDetectionModelDataSource.ModelSource.LOCAL_FILE -> VisualSearchModelLoadImpression.ModelSource.LOCAL
            null -> null
        }
        val errorMessage = error?.let {
            // With the flag on, the message is built from the error's own message and the root
            // cause's stack trace, cut to 2000 characters. A null message shows up as the text
            // "null" in this template. With the flag off, only the plain message is used, which
            // may be null.
            if (CommonABTestMap.isModelLoadStackTraceLoggingEnabled()) {
                val rootCause = findRootCause(it)
                val stackTrace =
                    rootCause.stackTraceToString().take(2000)
                "${it.message} | StackTrace: $stackTrace"
            } else {
                it.message
            }
        }
        val builder = VisualSearchModelLoadImpression.Builder(
            clientSessionId,
            modelSource = schemaModelSource,
            latency = latencyInMilliseconds,
            errorMessage = errorMessage,
        ).setModelFilename(modelFilename)

        if (usingDynamicModule == true) {
            builder.putExtra("usingDynamicModule", true)
            // DFM 사용시에만 첫 설치 여부까지 같이 전송
            builder.putExtra("isFirstTimeInstall", isFirstTimeInstall ?: false)
        }
        // Cause 추출 ABTest
        if (CommonABTestMap.isErrorCauseLoggingEnabled() && error != null) {
            // Unlike the error impression logger, the fallback here is the outer error's class
            // simple name, not the cause's.
            val cause = error.cause?.message ?: error.javaClass.simpleName
            builder.putExtra("errorCause", cause)
        }
        if (isFromAppScope) {
            builder.putExtra("isFromAppScope", true)
        }
        if (isFromRetry) {
            builder.putExtra("isFromRetry", true)
        }
        FluentLogger.createEventBuilder().withSchema(builder.build()).log()
    }

    private fun findRootCause(throwable: Throwable): Throwable {
        // The loop follows the cause chain to its last link. An error with no cause is its own
        // root.
        var current: Throwable = throwable
        while (current.cause != null) {
            current = current.cause!!
        }
        return current
    }
}
