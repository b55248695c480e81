/*
 * Supplies the ValidationLogger.UrlRefiner that CartSingletonModule.Companion defines, through a
 * stateless, unscoped factory with no dependencies.
 */
package com.telvilia.mobile.domain.cart.di.module;

import com.telvilia.mobile.common.malfunction.ValidationLogger;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartSingletonModule_Companion_ProvideCartUrlRefinerFactory implements Factory<ValidationLogger.UrlRefiner> {

    private static final class InstanceHolder {
        static final CartSingletonModule_Companion_ProvideCartUrlRefinerFactory INSTANCE = new CartSingletonModule_Companion_ProvideCartUrlRefinerFactory();
    }

    @Override
    public ValidationLogger.UrlRefiner get() {
        return provideCartUrlRefiner();
    }

    public static ValidationLogger.UrlRefiner provideCartUrlRefiner() {
        // Each call reaches the module method again, so no refiner instance is cached here. The
        // value passes through Preconditions.d and is cast to UrlRefiner.
        ValidationLogger.UrlRefiner urlRefiner = (ValidationLogger.UrlRefiner) Preconditions.d(CartSingletonModule.Companion.provideCartUrlRefiner());
        return urlRefiner;
    }
}
