package com.telvilia.mobile.domain.search.data.repository.impl.imagesearch

// Adapts a PerformCleanup event handler to the state machine's untyped event handler signature
class PerformCleanupEventAdapter<S : Any, T>(
    private val handler: (S, ObjectDetectorRepositoryImplV2.ObjectDetectorStateMachineEvent.PerformCleanup) -> T
) : (S, Any) -> T {
    override fun invoke(
        stateMachine: S,
        event: Any
    ): T {
        // The unchecked cast throws ClassCastException if any other event type is routed to this
        // adapter.
        return handler(stateMachine, event as ObjectDetectorRepositoryImplV2.ObjectDetectorStateMachineEvent.PerformCleanup)
    }
}
