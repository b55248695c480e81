/*
 * Wraps a handler that expects a PreloadModel event as an untyped (S, Any) -> T function by
 * casting the event, so any other event type throws ClassCastException.
 */
package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

class PreloadModelEventAdapter<S : Any, T>(
    private val handler: (S, ObjectDetectorRepositoryImplV2.ObjectDetectorStateMachineEvent.PreloadModel) -> T
) : (S, Any) -> T {
    override fun invoke(
        stateMachine: S,
        event: Any
    ): T {
        return handler(stateMachine, event as ObjectDetectorRepositoryImplV2.ObjectDetectorStateMachineEvent.PreloadModel)
    }
}
