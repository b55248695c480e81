package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class DeferredAction {
    public final DataSource2 handler;
    public final boolean enabled;
    public final boolean flagged;
    public boolean pendingFlag;
    public final PackageRuleEvaluator state;

    public DeferredAction(ComponentFactory2 factory, SessionPair gate, boolean enabled) {
        this.enabled = enabled;
        String name = factory.getCore().getName();
        Matcher2 sink = factory.createSink();
        JsonConverter descriptor = factory.getDescriptor();
        this.state = new PackageRuleEvaluator(name, sink, descriptor, gate.first, gate.second);
        this.handler = factory.getCore();
        ScanConfig2 moduleState = this.state.configStore.find(this.state.name);
        this.flagged = moduleState != null ? moduleState.primary : false;
    }

    public final boolean deferUntilReady(ThreadDispatcher scheduler, final Function1 callback) {
        PackageRuleEvaluator evaluator = this.state;
        ScanConfig2 moduleState = evaluator.configStore.find(evaluator.name);
        if (moduleState != null ? !moduleState.enabled : false) {
            scheduler.post(() -> failDisabled(callback, this));
            return true;
        }
        return false;
    }

    public final boolean deferIfPending(ThreadDispatcher scheduler, final Function1 callback) {
        if (this.pendingFlag) {
            scheduler.post(() -> failPending(callback, this));
            return true;
        }
        return false;
    }

    public final boolean deferIfNotMatched(ThreadDispatcher scheduler, final Function1 callback, ArrayList list) {
        if (this.state.shouldRun(list)) {
            return false;
        }
        scheduler.post(() -> failWithError(callback, this));
        return true;
    }

    public static final void failDisabled(Function1 function1, DeferredAction deferredAction) {
        Result.Companion companion = Result.Companion;
        function1.invoke(ResultBoxes.box((ResultKt.createFailure(new CollectionDisabledException(deferredAction.handler.getName())))));
    }

    public static final void failPending(Function1 function1, DeferredAction deferredAction) {
        Result.Companion companion = Result.Companion;
        function1.invoke(ResultBoxes.box((ResultKt.createFailure(new CollectionPendingException(deferredAction.handler.getName())))));
    }

    public static final void failWithError(Function1 function1, DeferredAction deferredAction) {
        Result.Companion companion = Result.Companion;
        function1.invoke(ResultBoxes.box((ResultKt.createFailure(new NoNewDataException(deferredAction.handler.getName())))));
    }
}
