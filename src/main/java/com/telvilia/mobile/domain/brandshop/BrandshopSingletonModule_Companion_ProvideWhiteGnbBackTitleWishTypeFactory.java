/*
 * Dagger factory that supplies the TitleBarBuilder.Factory from the module companion's
 * provideWhiteGnbBackTitleWishType. The static method does the work and get() only calls it, so
 * each request fetches the value again and keeps nothing.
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
public final class BrandshopSingletonModule_Companion_ProvideWhiteGnbBackTitleWishTypeFactory implements Factory<TitleBarBuilder.Factory> {
    @Override
    public TitleBarBuilder.Factory get() {
        return provideWhiteGnbBackTitleWishType();
    }

    public static TitleBarBuilder.Factory provideWhiteGnbBackTitleWishType() {
        return Preconditions.d(BrandshopSingletonModule.Companion.provideWhiteGnbBackTitleWishType());
    }

    /**
     * The JVM builds INSTANCE lazily, once, when InstanceHolder is first loaded.
     */
    private static final class InstanceHolder {
        static final BrandshopSingletonModule_Companion_ProvideWhiteGnbBackTitleWishTypeFactory INSTANCE = new BrandshopSingletonModule_Companion_ProvideWhiteGnbBackTitleWishTypeFactory();
    }
}
