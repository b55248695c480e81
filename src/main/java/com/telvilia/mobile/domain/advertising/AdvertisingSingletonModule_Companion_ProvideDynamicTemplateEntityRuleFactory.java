/*
 * Dagger factory with no dependencies that returns the EcommerceEntityRule made by the companion
 * module's dynamic template rule method; the brand product ad factory beside it returns the same
 * type from a different module method. Each get() calls the module again.
 */
package com.telvilia.mobile.domain.advertising;

import com.telvilia.mobile.common.malfunction.EcommerceEntityRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvertisingSingletonModule_Companion_ProvideDynamicTemplateEntityRuleFactory implements Factory<EcommerceEntityRule> {
    @Override
    public EcommerceEntityRule get() {
        return provideDynamicTemplateEntityRule();
    }

    public static EcommerceEntityRule provideDynamicTemplateEntityRule() {
        return (EcommerceEntityRule) Preconditions.d(AdvertisingSingletonModule.Companion.provideDynamicTemplateEntityRule());
    }

    /**
     * Created by the JVM on first access to this holder.
     */
    private static final class InstanceHolder {
        static final AdvertisingSingletonModule_Companion_ProvideDynamicTemplateEntityRuleFactory INSTANCE = new AdvertisingSingletonModule_Companion_ProvideDynamicTemplateEntityRuleFactory();
    }
}
