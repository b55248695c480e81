/*
 * Dagger factory for SDPClickDurationManager, which has no dependencies.
 */
package com.telvilia.mobile.domain.sdp.util;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The activity scope here is only metadata: get still returns a new manager on each call. Reuse
 * within an activity comes from the Dagger component that caches scoped bindings.
 */
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@DaggerGenerated
@QualifierMetadata
public final class SDPClickDurationManager_Factory implements Factory<SDPClickDurationManager> {
    public static SDPClickDurationManager newInstance() {
        return new SDPClickDurationManager();
    }

    @Override
    public SDPClickDurationManager get() {
        return newInstance();
    }

    /**
     * The holder defers creating the shared factory until INSTANCE is first read, and JVM class
     * initialization ensures it is created only once.
     */
    private static final class InstanceHolder {
        static final SDPClickDurationManager_Factory INSTANCE = new SDPClickDurationManager_Factory();
    }
}
