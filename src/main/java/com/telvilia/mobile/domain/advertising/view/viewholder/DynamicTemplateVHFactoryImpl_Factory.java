/*
 * Dagger factory that builds DynamicTemplateVHFactoryImpl in two steps. First, create() calls the
 * no-argument constructor; then get() hands the instance to the members injector, which sets
 * abTest from the provider. Each get() call yields a new instance and reads the provider once, and
 * abTest stays unset until the injection step runs.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder;

import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class DynamicTemplateVHFactoryImpl_Factory implements Factory<DynamicTemplateVHFactoryImpl> {
    private Provider abTestProvider;

    public static DynamicTemplateVHFactoryImpl create() {
        return new DynamicTemplateVHFactoryImpl();
    }

    @Override
    public DynamicTemplateVHFactoryImpl get() {
        DynamicTemplateVHFactoryImpl instance = create();
        DynamicTemplateVHFactoryImpl_MembersInjector.injectAbTest(instance, (AdvertisingABTest) abTestProvider.get());
        return instance;
    }
}
