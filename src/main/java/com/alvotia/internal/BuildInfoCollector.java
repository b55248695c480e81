/*
 * Reads a build-info string and reports it under a lazily built name as a DeferredValue, handing
 * the result to ResultCallback.dispatch. An exception thrown while reading is caught and
 * dispatched as a Kotlin Result failure, so it never propagates out of collect.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class BuildInfoCollector implements DataSource2 {
    public final BuildInfoReader buildInfoReader;
    public final Lazy name;

    public BuildInfoCollector(final BuildInfoReader buildInfoReader) {
        this.buildInfoReader = buildInfoReader;
        this.name = LazyKt.lazy(BuildInfoNameSupplier.INSTANCE);
    }

    @Override
    public String getName() {
        return (String)this.name.getValue();
    }

    @Override
    public void collect(final BatchSubscriber callback, final ResultCollectorLambda resultCriteria) {
        Object result;
        try {
            final Result.Companion companion = Result.Companion;
            final String s2 = BuildInfoReader.readBuildInfo();
            final String s3 = (String)this.name.getValue();
            // The same string s2 serves as the value and is also passed to NameAssignAction, which
            // is wrapped in a ConsumerAdapter.
            final DeferredValue deferredValue = new DeferredValue(s3, s2, new ConsumerAdapter(new NameAssignAction(s2)));
            result = deferredValue;
        } catch (final Throwable t) {
            final Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(t);
        }
        ResultCallback.dispatch(result, resultCriteria);
    }
}
