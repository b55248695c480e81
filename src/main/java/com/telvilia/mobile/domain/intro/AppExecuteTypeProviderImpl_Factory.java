/*
 * Dagger-generated factory that builds AppExecuteTypeProviderImpl with its no-argument
 * constructor; the empty scope metadata means get() returns a new object on every call.
 */
package com.telvilia.mobile.domain.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppExecuteTypeProviderImpl_Factory implements Factory<AppExecuteTypeProviderImpl> {
    @Override
    public AppExecuteTypeProviderImpl get() {
        return newInstance();
    }

    public static AppExecuteTypeProviderImpl newInstance() {
        return new AppExecuteTypeProviderImpl();
    }

    /**
     * Holder idiom: the JVM creates the shared factory instance only when this nested class is
     * first loaded.
     */
    private static final class InstanceHolder {
        static final AppExecuteTypeProviderImpl_Factory INSTANCE = new AppExecuteTypeProviderImpl_Factory();
    }
}
