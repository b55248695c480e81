/*
 * DataSource2 that reports a PackageInspector's install source as a NamedValue2 under its lazily
 * built name. The install source is cached on the inspector, and access is serialized by locking
 * the inspector object. Any throw outside that block becomes a failure Result, and both outcomes
 * go through ResultCallback.dispatch.
 */
package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Result;
import kotlin.ResultKt;

public final class KeyedTask implements DataSource2 {
    public final PackageInspector inspector;
    public final Lazy lazyName;

    public KeyedTask(final PackageInspector inspector) {
        this.inspector = inspector;
        this.lazyName = LazyKt.lazy(KeyedTaskNameFactory.INSTANCE);
    }

    @Override
    public final String getName() {
        return (String) this.lazyName.getValue();
    }

    @Override
    public final void collect(final BatchSubscriber subscriber, final ResultCollectorLambda callback) {
        Object result;
        try {
            final Result.Companion companion = Result.Companion;
            String name = (String) this.lazyName.getValue();
            PackageInspector inspector = this.inspector;
            InstallSourceData installSource;
            // The install source is read once and cached; any failure yields null.
            synchronized (inspector) {
                try {
                    // A null read leaves the cache empty, so the next collect reads again; a throw
                    // yields null for this call only and caches nothing.
                    if (inspector.cachedInstallSource == null) {
                        inspector.cachedInstallSource = inspector.readInstallSource(inspector.target);
                    }
                    installSource = inspector.cachedInstallSource;
                } catch (Throwable t) {
                    installSource = null;
                }
            }
            // A null install source still counts as success: the NamedValue2 carries null rather
            // than a failure Result.
            result = (new NamedValue2(name, installSource));
        } catch (final Throwable t) {
            final Result.Companion companion2 = Result.Companion;
            result = ResultKt.createFailure(t);
        }
        ResultCallback.dispatch(result, callback);
    }
}
