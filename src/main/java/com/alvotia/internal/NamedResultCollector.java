/*
 * Collects off the caller's thread: collect posts a task to the ThreadDispatcher, which calls
 * InstalledAppDetector.collectInstalledApps and wraps the result with the lazy name in a
 * ValueEntry. A failure becomes a Kotlin Result failure, and either outcome is boxed and given to
 * the callback, so collect returns before the callback runs.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function1;

public final class NamedResultCollector implements DataSource2 {
    public final InstalledAppDetector source;
    public final ThreadDispatcher taskRunner;
    public final Lazy name;

    public NamedResultCollector(final InstalledAppDetector source, final ThreadDispatcher taskRunner) {
        this.source = source;
        this.taskRunner = taskRunner;
        this.name = LazyKt.lazy(InstalledAppsNameSupplier.INSTANCE);
    }

    @Override
    public String getName() {
        return (String)this.name.getValue();
    }

    @Override
    public void collect(final BatchSubscriber callback, final ResultCollectorLambda resultCriteria) {
        final Function1 function1 = resultCriteria;
        this.taskRunner.post(() -> collectAndDeliver(function1, this));
    }

    /**
     * This runs on the dispatcher's thread, and any Throwable from the detector is delivered to
     * the callback rather than left to escape.
     */
    public static final void collectAndDeliver(final Function1 function1, final NamedResultCollector namedResultCollector) {
        Object value;
        try {
            final Result.Companion companion = Result.Companion;
            value = (new ValueEntry((String)namedResultCollector.name.getValue(), namedResultCollector.source.collectInstalledApps()));
        } catch (final Throwable t) {
            final Result.Companion companion2 = Result.Companion;
            value = ResultKt.createFailure(t);
        }
        function1.invoke(ResultBoxes.box(value));
    }
}
