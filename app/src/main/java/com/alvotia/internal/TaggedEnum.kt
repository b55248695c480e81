/*
 * Serves as the base for named state objects. isKnownSingleton tells whether this object is one of
 * a fixed set of singleton instances. The companion exposes a lazily built list of TaggedEnum
 * values.
 */
package com.alvotia.internal

public abstract class TaggedEnum(public val name: String) {

    public fun isKnownSingleton(): Boolean {
        // Each branch is compared with equals, so an object not in this list, including any other
        // subclass instance, yields false.
        return when (this) {
            WaitingState.INSTANCE,
            TimedWaitingState.INSTANCE,
            SleepingState.INSTANCE,
            LockInflationWaitState.INSTANCE,
            Ref.INSTANCE,
            WaitingForGcState.INSTANCE,
            WaitingForCheckPointsToRunState.instance,
            GcWaitState.INSTANCE,
            DebuggerSendState.instance,
            WaitingForDebuggerState.instance,
            DebuggerLoopWaitState.instance,
            WaitingForDebuggerSuspension.INSTANCE,
            WaitingForJniOnLoadState.instance,
            WaitingForSignalCatcherOutputState.INSTANCE,
            SignalCatcherLoopWaitState.instance,
            WaitingForDeoptimizationState.instance,
            MethodTracingWaitState.INSTANCE,
            WaitingForVisitObjectsState.instance,
            GetObjectsAllocatedState.instance,
            WaitingWeakGcRootReadState.instance,
            GcFlipWaitState.instance,
            SuspendedState.INSTANCE-> true

            else -> false
        }
    }

    public companion object {

        /**
         * The DefaultCollectorProviders.instance initializer runs on the first read of value.
         * Kotlin's default synchronized lazy runs it once, even across threads, and every later
         * read returns that same list.
         */
        @JvmField
        public val lazyNames: Lazy<List<TaggedEnum>> = lazy(DefaultCollectorProviders.instance)
    }
}
