/*
 * Dagger factory for the RdsExtensionServiceProvider binding; it holds no state. Both get and the
 * static provide method go through SingletonRdsModule.COMPANION and pass its result through
 * Preconditions.d before returning it.
 */
package com.telvilia.mobile.commonui.rds;

import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SingletonRdsModule_Companion_ProvideRdsExtensionServiceProviderFactory implements Factory<RdsExtensionServiceProvider> {
    public static RdsExtensionServiceProvider provideRdsExtensionServiceProvider() {
        return (RdsExtensionServiceProvider) Preconditions.d(SingletonRdsModule.COMPANION.provideRdsExtensionServiceProvider());
    }

    /**
     * Each call asks the companion again; this factory caches nothing itself.
     */
    @Override
    public RdsExtensionServiceProvider get() {
        return provideRdsExtensionServiceProvider();
    }

    /**
     * Holds one shared factory object, created when the JVM first initialises InstanceHolder.
     */
    private static final class InstanceHolder {
        static final SingletonRdsModule_Companion_ProvideRdsExtensionServiceProviderFactory factory = new SingletonRdsModule_Companion_ProvideRdsExtensionServiceProviderFactory();
    }
}
