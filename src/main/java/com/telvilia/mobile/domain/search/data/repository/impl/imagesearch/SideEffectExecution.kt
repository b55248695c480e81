/*
 * Loads the object detection model for a SideEffect.LoadModel and reports the outcome to the
 * repository as events. invoke times loadModel, then dispatches ModelLoadCompleted with name,
 * buffer, source and milliseconds, or logs the error and dispatches ModelLoadFailed. loadModel
 * picks the source from A/B flags. With caching enabled it uses the cache, then the server.
 * Otherwise it calls getModelAsBuffer with the asset priority flag. A missing model can trigger
 * one retry without asset priority.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ObjectDetectionModelDataSource
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.ObjectDetectorStateMachineEvent
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.SideEffect
import com.telvilia.mobile.domain.search.domain.exception.ModelNotFoundException
import com.telvilia.mobile.foundation.util.L

import java.nio.MappedByteBuffer
import java.util.concurrent.CancellationException

import kotlin.Triple
import kotlin.time.measureTimedValue

import kotlinx.coroutines.CoroutineScope

internal class SideEffectExecution(
    private val repository: ObjectDetectorRepositoryImplV2,
    private val sideEffect: SideEffect,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            // loadTime spans all of loadModel, including any fallback retry after a
            // ModelNotFoundException.
            val (model, loadTime) = measureTimedValue {
                loadModel()
            }
            val (modelName, modelBuffer, modelSource) = model

            L.debug(
                LOG_TAG,
                "⚪ Model loaded: $modelName in ${loadTime.inWholeMilliseconds}ms from ${modelSource.name}",
            )

            repository.dispatchEvent(
                ObjectDetectorStateMachineEvent.ModelLoadCompleted(
                    modelName,
                    modelBuffer,
                    modelSource,
                    loadTime.inWholeMilliseconds,
                )
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown so the coroutine stops instead of being logged and
            // dispatched as a model load failure.
            if (e is CancellationException) throw e
            L.error(LOG_TAG, "🔴 Failed to load model", e)
            // The failure log carries no source or model name and uses -1 as its load time.
            repository.logModelLoad(
                (sideEffect as SideEffect.LoadModel).logger,
                null,
                null,
                -1L,
                e,
            )
            repository.dispatchEvent(ObjectDetectorStateMachineEvent.ModelLoadFailed(e))
        }
    }

    /**
     * 모델 로드 수행
     * @return (모델명, 모델 버퍼, 모델 출처)
     */
    private suspend fun loadModel(): Triple<String, MappedByteBuffer, ObjectDetectionModelDataSource.ModelSource> {
        // The side effect must be a LoadModel; any other subtype throws ClassCastException here.
        val sideEffect = sideEffect as SideEffect.LoadModel
        return try {
            if (CommonABTestMap.isModelCacheEnabled()) {
                val cachedModel = repository.modelDataSource.getModelFromCache()
                // When a cached model exists, the cache result is returned. The outcome of the
                // latest-model check is logged from its callback with source REMOTE.
                if (cachedModel != null) {
                    // 백그라운드 최신 모델 업데이트 체크 (캐시가 있으면)
                    repository.modelDataSource.maybeDownloadLatestModel(sideEffect.logger) { success, cachedModelName, cachedLoadTime, downloadError ->
                        when {
                            // An error outranks success. A cancelled download skips this branch,
                            // so it is logged only if success is true; otherwise nothing is
                            // logged.
                            downloadError != null && downloadError !is CancellationException -> {
                                repository.logModelLoad(
                                    sideEffect.logger,
                                    ObjectDetectionModelDataSource.ModelSource.REMOTE,
                                    cachedModelName,
                                    cachedLoadTime,
                                    downloadError,
                                )
                            }

                            success -> {
                                repository.logModelLoad(
                                    sideEffect.logger,
                                    ObjectDetectionModelDataSource.ModelSource.REMOTE,
                                    cachedModelName,
                                    cachedLoadTime,
                                    null,
                                )
                            }

                            else -> {}
                        }
                    }
                    cachedModel
                } else {
                    // Without a cache hit the server result is required. A null throws
                    // NullPointerException, which this catch doesn't handle, so invoke reports it
                    // as a failure.
                    repository.modelDataSource.getModelFromServer()!!
                }
            } else {
                repository.modelDataSource.getModelAsBuffer(
                    sideEffect.isAssetModelPriority
                )
            }
        } catch (e: ModelNotFoundException) {
            // Fallback needs both asset priority and the fallback flag. With both true, the miss
            // is logged with -1 and the load is retried without asset priority. Otherwise the
            // exception goes to invoke.
            if (sideEffect.isAssetModelPriority && CommonABTestMap.isModelFallbackEnabled()) {
                repository.logModelLoad(
                    sideEffect.logger,
                    ObjectDetectionModelDataSource.ModelSource.REMOTE,
                    e.modelFileName,
                    -1L,
                    e,
                )
                // A second ModelNotFoundException here isn't caught again and reaches invoke.
                repository.modelDataSource.getModelAsBuffer(false)
            } else {
                throw e
            }
        }
    }

    private companion object {
        const val LOG_TAG = "ObjectDetectorRepo"
    }
}
