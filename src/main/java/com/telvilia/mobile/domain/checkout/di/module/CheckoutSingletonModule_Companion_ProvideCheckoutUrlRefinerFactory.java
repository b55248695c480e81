/*
 * Supplies the ValidationLogger.UrlRefiner for checkout by forwarding to
 * CheckoutSingletonModule.Companion.provideCheckoutUrlRefiner. The binding has no scope and no
 * dependencies, so each injection point that asks for a refiner triggers its own companion call.
 */
package com.telvilia.mobile.domain.checkout.di.module;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutSingletonModule_Companion_ProvideCheckoutUrlRefinerFactory implements Factory<ValidationLogger.UrlRefiner> {
    @Override // javax.inject.Provider
    public ValidationLogger.UrlRefiner get() {
        return provideCheckoutUrlRefiner();
    }

    /**
     * Static entry point shared by get(). Changing how the refiner is built means changing the
     * companion method, not this class.
     */
    public static ValidationLogger.UrlRefiner provideCheckoutUrlRefiner() {
        return (ValidationLogger.UrlRefiner) Preconditions.d(CheckoutSingletonModule.Companion.provideCheckoutUrlRefiner());
    }

    private static final class InstanceHolder {
        static final CheckoutSingletonModule_Companion_ProvideCheckoutUrlRefinerFactory INSTANCE = new CheckoutSingletonModule_Companion_ProvideCheckoutUrlRefinerFactory();

        private InstanceHolder() {
        }
    }
}
