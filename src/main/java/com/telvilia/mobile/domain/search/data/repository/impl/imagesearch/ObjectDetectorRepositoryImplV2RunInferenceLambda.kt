/*
 * Runs one inference on an image buffer with the engine and times it. It reports the result or the
 * error to the state machine as an event, together with the elapsed time held by the current
 * detecting state. This is the job the side-effect dispatcher tracks and cancels when a newer
 * inference starts.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.DetectorState
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.ObjectDetectorStateMachineEvent
import com.telvilia.mobile.domain.search.data.repository.impl.imagesearch.ObjectDetectorRepositoryImplV2.SideEffect
import com.telvilia.mobile.foundation.util.L
import java.util.concurrent.CancellationException
import kotlin.time.measureTimedValue
import kotlinx.coroutines.CoroutineScope

internal class ObjectDetectorRepositoryImplV2RunInferenceLambda(
    private val repository: ObjectDetectorRepositoryImplV2,
    private val effect: SideEffect
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        val sideEffect = (effect as SideEffect.RunInference)
        try {
            // Elapsed time carried over from the current detecting state, if any
            val previousElapsed =
                when (val currentState = repository.stateFlow.value) {
                    is DetectorState.DetectingObjects -> currentState.elapsedTime
                    else -> 0L
                }
            // The elapsed time above is read before the run starts; the run's own duration is
            // passed separately and is not added to it here.
            val result =
                measureTimedValue { repository.engine().runInference(sideEffect.buffer, sideEffect.width, sideEffect.height) }
            repository.emitEvent(
                ObjectDetectorStateMachineEvent.InferenceCompleted(
                    result.value,
                    sideEffect.source,
                    sideEffect.modelInfo,
                    result.duration.inWholeMilliseconds,
                    previousElapsed
                )
            )
        } catch (e: Throwable) {
            // A newer RunInference or a CloseInterpreter cancels this job; the cancellation is
            // logged and rethrown, so no InferenceFailed is emitted.
            if (e is CancellationException) {
                L.b("ObjectDetectorRepo", "🟡 Detection cancelled")
                throw e
            }
            L.d("ObjectDetectorRepo", "🔴 Failed to run inference", e)
            // Read again after the failure, so it reflects the state at that moment; it is 0 when
            // the detector is not in DetectingObjects.
            val retainedElapsed =
                when (val currentState = repository.stateFlow.value) {
                    is DetectorState.DetectingObjects -> currentState.elapsedTime
                    else -> 0L
                }
            repository.emitEvent(
                ObjectDetectorStateMachineEvent.InferenceFailed(e, sideEffect.modelInfo, sideEffect.source, retainedElapsed)
            )
        }
    }
}
