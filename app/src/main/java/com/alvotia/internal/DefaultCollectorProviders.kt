package com.alvotia.internal

internal class DefaultCollectorProviders : () -> List<TaggedEnum> {
    companion object {
        val instance = DefaultCollectorProviders()
    }

    override fun invoke(): List<TaggedEnum> =
        listOf(TerminatedStatus.instance, RunnableType.INSTANCE, TimedWaitingState.INSTANCE, SleepingState.INSTANCE, BlockedStatus.INSTANCE, WaitingState.INSTANCE, LockInflationWaitState.INSTANCE, Ref.INSTANCE, WaitingForGcState.INSTANCE, WaitingForCheckPointsToRunState.instance, GcWaitState.INSTANCE, DebuggerSendState.instance, WaitingForDebuggerState.instance, DebuggerLoopWaitState.instance, WaitingForDebuggerSuspension.INSTANCE, WaitingForJniOnLoadState.instance, WaitingForSignalCatcherOutputState.INSTANCE, SignalCatcherLoopWaitState.instance, WaitingForDeoptimizationState.instance, MethodTracingWaitState.INSTANCE, WaitingForVisitObjectsState.instance, GetObjectsAllocatedState.instance, WaitingWeakGcRootReadState.instance, GcFlipWaitState.instance, NativeForAbortState.instance, StartingState.STARTING, NativeCategory.INSTANCE, SuspendedState.INSTANCE)
}
