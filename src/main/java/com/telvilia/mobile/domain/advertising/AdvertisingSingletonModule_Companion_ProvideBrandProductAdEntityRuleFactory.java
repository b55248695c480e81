/*
 * Dagger factory with no dependencies that returns the EcommerceEntityRule made by the companion
 * module's brand product ad rule method; the dynamic template factory beside it returns the same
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
public final class AdvertisingSingletonModule_Companion_ProvideBrandProductAdEntityRuleFactory implements Factory<EcommerceEntityRule> {
    @Override
    public EcommerceEntityRule get() {
        return provideBrandProductAdEntityRule();
    }

    public static EcommerceEntityRule provideBrandProductAdEntityRule() {
        return (EcommerceEntityRule) Preconditions.d(AdvertisingSingletonModule.Companion.provideBrandProductAdEntityRule());
    }

    /**
     * Created by the JVM on first access to this holder.
     */
    private static final class InstanceHolder {
        static final AdvertisingSingletonModule_Companion_ProvideBrandProductAdEntityRuleFactory INSTANCE = new AdvertisingSingletonModule_Companion_ProvideBrandProductAdEntityRuleFactory();
    }
}
