/*
 * Dagger factory that supplies a TitleBarBuilder.Factory taken from the module companion's
 * provideBackTitleBrandWishCartBarType. get() simply calls the static method, so both paths give
 * the same result, and every call reaches the companion again because nothing is stored here.
 */
package com.telvilia.mobile.domain.brandshop;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BrandshopSingletonModule_Companion_ProvideBackTitleBrandWishCartBarTypeFactory implements Factory<TitleBarBuilder.Factory> {
    @Override
    public TitleBarBuilder.Factory get() {
        return provideBackTitleBrandWishCartBarType();
    }

    public static TitleBarBuilder.Factory provideBackTitleBrandWishCartBarType() {
        return Preconditions.d(BrandshopSingletonModule.Companion.provideBackTitleBrandWishCartBarType());
    }

    /**
     * INSTANCE is built lazily, on the first access to InstanceHolder.
     */
    private static final class InstanceHolder {
        static final BrandshopSingletonModule_Companion_ProvideBackTitleBrandWishCartBarTypeFactory INSTANCE = new BrandshopSingletonModule_Companion_ProvideBackTitleBrandWishCartBarTypeFactory();
    }
}
