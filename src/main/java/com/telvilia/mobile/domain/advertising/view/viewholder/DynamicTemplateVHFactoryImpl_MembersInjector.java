/*
 * Dagger members injector that assigns abTest straight into the instance's field. injectMembers
 * takes the value from its provider, while injectAbTest accepts a value supplied by the caller, as
 * the factory's get() does.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder;

import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class DynamicTemplateVHFactoryImpl_MembersInjector implements MembersInjector<DynamicTemplateVHFactoryImpl> {
    private Provider abTestProvider;

    public static void injectAbTest(DynamicTemplateVHFactoryImpl instance, AdvertisingABTest abTest) {
        instance.abTest = abTest;
    }

    @Override
    public void injectMembers(DynamicTemplateVHFactoryImpl instance) {
        injectAbTest(instance, (AdvertisingABTest) abTestProvider.get());
    }
}
