/*
 * Supplies the EcommerceAbnormalApiValidationInterceptor qualified by @SdpApiValidator. It is
 * built by SdpSingletonModule's companion from an EcommerceAbnormalApiValidatorProvider. Unlike
 * the other factories, this one depends on another binding and keeps a Provider for it.
 */
package com.telvilia.mobile.domain.sdp.di.module;

import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.domain.sdp.di.module.SdpApiValidator")
@ScopeMetadata
public final class SdpSingletonModule_Companion_ProvideSdpApiValidatorFactory implements Factory<EcommerceAbnormalApiValidationInterceptor> {
    /**
     * The field holds a Provider rather than a resolved validator, so the dependency is looked up
     * only when get runs.
     */
    private Provider <EcommerceAbnormalApiValidatorProvider> validatorProvider;

    public SdpSingletonModule_Companion_ProvideSdpApiValidatorFactory(Provider <EcommerceAbnormalApiValidatorProvider> validatorProvider) {this.validatorProvider = validatorProvider;}

    @Override
    public EcommerceAbnormalApiValidationInterceptor get() {
        // Each get resolves the validator provider at that moment, then builds an interceptor from
        // it, so repeated calls may yield distinct interceptors.
        return provideSdpApiValidator(this.validatorProvider.get());
    }

    /**
     * Callers that already hold an EcommerceAbnormalApiValidatorProvider can build the interceptor
     * here without creating the factory.
     */
    public static EcommerceAbnormalApiValidationInterceptor provideSdpApiValidator(EcommerceAbnormalApiValidatorProvider validatorProvider) {
        return Preconditions.d(SdpSingletonModule.Companion.provideSdpApiValidator(validatorProvider));
    }
}
