/*
 * Controller that follows a FeatureFlag2. start sets a started state and registers a listener on
 * the flag, and that listener posts an event to the bus through report. runAction removes the
 * listener, marks the state idle and runs the given action. Each gated step goes through
 * ConditionalRunner.runIfAllowed with this controller. The state moves among EmptyState,
 * DefaultEmptyBase, FallbackPolicy and IdleState as these methods are called.
 */
package com.alvotia.internal;

import kotlin.jvm.functions.Function0;

public final class LifecycleObserver2 implements Controller {
    public final ThreadDispatcher dispatcher;
    public final EventBus eventBus;
    public final FeatureFlag2 flags;
    public final BooleanStateListener listener;
    public EmptyBase state;

    public LifecycleObserver2(ThreadDispatcher threadDispatcher,
            EventBus eventBus,
            FeatureFlag2 featureFlag) {
        this.dispatcher = threadDispatcher;
        this.eventBus = eventBus;
        this.flags = featureFlag;
        this.state = EmptyState.INSTANCE;
        // The listener ignores the boolean it receives and only calls report.
        listener = (flag) -> handleStateChange(this, flag);
    }

    // -----------------------------------------------------------------------
    // Public methods.
    // -----------------------------------------------------------------------
    @Override
    public final EmptyBase getState() {
        return state;
    }

    @Override
    public final void start() {
        // The state is set immediately, outside the gated block, while the registration itself
        // waits on runIfAllowed.
        state = DefaultEmptyBase.instance;
        ConditionalRunner.runIfAllowed(this, () -> registerObserver(this));
    }

    @Override
    public final ThreadDispatcher getDispatcher() {
        return dispatcher;
    }

    @Override
    public final void register() {
        // Only swaps the state to FallbackPolicy and leaves the listener set unchanged.
        state = FallbackPolicy.INSTANCE;
    }

    @Override
    public final void runAction(CountDownAction countDownAction) {
        // The CountDownAction is held as a plain Function0, so its invoke runs only after the
        // cleanup in removeAndRun.
        Function0 function0 = countDownAction;
        ConditionalRunner.runIfAllowed(this, () -> removeAndRun(this, function0));
    }

    // -----------------------------------------------------------------------
    // Static methods.
    // -----------------------------------------------------------------------
    public static final void registerObserver(LifecycleObserver2 lifecycleObserver2) {
        FeatureFlag2 featureFlag = lifecycleObserver2.flags;
        BooleanStateListener listener = lifecycleObserver2.listener;
        featureFlag.listeners.add(listener);
    }

    public static final void handleStateChange(LifecycleObserver2 lifecycleObserver2,
            boolean enabled) {
        lifecycleObserver2.report();
    }

    public static final void removeAndRun(LifecycleObserver2 lifecycleObserver2,
            Function0 function0) {
        FeatureFlag2 featureFlag = lifecycleObserver2.flags;
        BooleanStateListener listener = lifecycleObserver2.listener;
        // Removes the same listener instance that registerObserver added, so this controller no
        // longer hears flag changes before the action runs.
        featureFlag.listeners.remove(listener);
        lifecycleObserver2.state = IdleState.INSTANCE;
        function0.invoke();
    }

    public static final void reportState(LifecycleObserver2 lifecycleObserver2) {
        // Each report posts a fresh KeyedValueWrapper keyed by EmptyKey, and no flag value is
        // carried with it.
        lifecycleObserver2.eventBus.post(new KeyedValueWrapper(EmptyKey.INSTANCE));
    }

    // -----------------------------------------------------------------------
    // Instance methods.
    // -----------------------------------------------------------------------
    public final void report() {
        ConditionalRunner.runIfAllowed(this, () -> reportState(this));
    }
}
