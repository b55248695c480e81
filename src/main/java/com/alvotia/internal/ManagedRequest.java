package com.alvotia.internal;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class ManagedRequest implements Controller {
    public EmptyBase state;
    public final ThreadDispatcher host;
    public final ForegroundListener task;

    public ManagedRequest(ThreadDispatcher checker) {
        host = checker;
        state = EmptyState.INSTANCE;
        task = () -> scheduleEnqueue(this);
    }

    @Override
    public final EmptyBase getState() {
        return state;
    }

    @Override
    public final void start() {
        state = DefaultEmptyBase.instance;
        ConditionalRunner.runIfAllowed(this, () -> enqueueTask(this));
    }

    @Override
    public final ThreadDispatcher getDispatcher() {
        return host;
    }

    @Override
    public final void register() {
        state = FallbackPolicy.INSTANCE;
    }

    @Override
    public final void runAction(CountDownAction callback) {
        Function0 task = callback;
        ConditionalRunner.runIfAllowed(this, () -> removeTaskAndInvoke(this, task));
    }

    public static final void scheduleEnqueue(ManagedRequest manager) {
        ConditionalRunner.runIfAllowed(manager, ManagedRequest::runLifecycleHandler);
    }

    public static final void runLifecycleHandler() {
        LifecycleEventHandler.handle();
    }

    public static final void enqueueTask(ManagedRequest manager) {
        AtomicReference lifecycle = LifecycleTracker.state;
        ForegroundListener listener = manager.task;
        LifecycleTracker.observers.add(listener);
    }

    public static final void removeTaskAndInvoke(
        ManagedRequest manager,
        Function0 action
    ) {
        AtomicReference lifecycle = LifecycleTracker.state;
        ForegroundListener listener = manager.task;
        LifecycleTracker.observers.remove(listener);
        manager.state = IdleState.INSTANCE;
        action.invoke();
    }
}
