/*
 * Initializes the detection engine for a requested model inside a coroutine and times the call. It
 * then records the outcome in the repository state before emitting a completion or failure event,
 * and lets cancellation pass through.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.ObjectDetectorStateMachineEvent
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.SideEffect
import com.telvilia.mobile.domain.search.domain.repository.ObjectDetectorRepository
import com.telvilia.mobile.foundation.util.L
import java.util.concurrent.CancellationException
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope

internal class ObjectDetectorRepositoryImplV2InitializeRuntimeLambda(
    private val repository: ObjectDetectorRepositoryImplV2,
    private val effect: SideEffect
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        // Only valid for InitializeRuntime. The cast sits outside the try, so a wrong effect type
        // throws instead of becoming a failure event.
        val sideEffect = (effect as SideEffect.InitializeRuntime)
        try {
            // Only the engine call is timed, and the duration is truncated to whole milliseconds,
            // so 1.9 ms is reported as 1.
            val result =
                measureTimedValue { repository.engine().initialize(sideEffect.modelName, sideEffect.buffer, sideEffect.modelSource) }
            L.b("ObjectDetectorRepo", "⚪ Runtime initialized successfully in ${result.duration.inWholeMilliseconds}ms")
            // State takes the model source and name returned by the engine rather than the
            // requested ones, and imageInfo combined with the init time; the event below gets
            // imageInfo unchanged.
            repository.updateState(
                sideEffect.source,
                result.value.modelSource,
                result.value.modelName,
                sideEffect.imageInfo + result.duration.inWholeMilliseconds,
                null
            )
            repository.emitEvent(
                ObjectDetectorStateMachineEvent.RuntimeInitCompleted(
                    modelInfo = ObjectDetectorRepository.ObjectDetectionModelInfo(
                        result.value.modelName,
                        result.value.modelSource,
                        sideEffect.imageInfo
                    ),
                    timeTaken = result.duration.inWholeMilliseconds,
                    result.value.isFromDynamicModule,
                    result.value.isFromFreshInstall
                )
            )
        } catch (e: Throwable) {
            // Cancellation is rethrown before logging, so a cancelled init neither logs nor
            // reports failure.
            if (e is CancellationException) throw e
            L.d("ObjectDetectorRepo", "🔴 Failed to initialize runtime", e)
            repository.updateState(sideEffect.source, sideEffect.modelSource, sideEffect.modelName, sideEffect.imageInfo, e)
            // The failure event repeats every input of the effect, plus whether the engine reports
            // its dynamic module as available.
            repository.emitEvent(
                ObjectDetectorStateMachineEvent.RuntimeInitFailed(
                    error = e,
                    modelName = sideEffect.modelName,
                    buffer = sideEffect.buffer,
                    imageInfo = sideEffect.imageInfo,
                    modelSource = sideEffect.modelSource,
                    isDynamicModuleControlError = repository.engine().isDynamicModuleAvailable()
                )
            )
        }
    }
}
