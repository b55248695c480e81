package com.alvotia.internal

public abstract class TaggedEnum(public val name: String) {

    public fun isKnownSingleton(): Boolean {
        return when (this) {
            WaitingState,
            TimedWaitingState,
            SleepingState,
            LockInflationWaitState,
            ReferenceWaitState,
            WaitingForGcState,
            WaitingForCheckPointsToRunState,
            GcWaitState,
            DebuggerSendState,
            WaitingForDebuggerState,
            DebuggerLoopWaitState,
            WaitingForDebuggerSuspension,
            WaitingForJniOnLoadState,
            WaitingForSignalCatcherOutputState,
            ProcessingWaitState,
            WaitingForDeoptimizationState,
            MethodTracingWaitState,
            WaitingForVisitObjectsState,
            GetObjectsAllocatedState,
            WaitingWeakGcRootReadState,
            GcFlipWaitState,
            SuspendedState-> true

            else -> false
        }
    }

    public companion object {

        @JvmField
        public val lazyNames: Lazy<List<String>> = lazy(DefaultCollectorProviders)
    }
}
