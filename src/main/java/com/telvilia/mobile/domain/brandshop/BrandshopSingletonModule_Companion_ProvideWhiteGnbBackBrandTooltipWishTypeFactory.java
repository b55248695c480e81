/*
 * Dagger factory that supplies the TitleBarBuilder.Factory returned by the module companion's
 * provideWhiteGnbBackBrandTooltipWishType. get() and the static method run the same code, routing
 * the companion's result through Preconditions.d on each call with nothing cached.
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
public final class BrandshopSingletonModule_Companion_ProvideWhiteGnbBackBrandTooltipWishTypeFactory implements Factory<TitleBarBuilder.Factory> {
    @Override
    public TitleBarBuilder.Factory get() {
        return provideWhiteGnbBackBrandTooltipWishType();
    }

    public static TitleBarBuilder.Factory provideWhiteGnbBackBrandTooltipWishType() {
        return Preconditions.d(BrandshopSingletonModule.Companion.provideWhiteGnbBackBrandTooltipWishType());
    }

    /**
     * The holder idiom delays creating INSTANCE until InstanceHolder is first touched, and the JVM
     * creates it only once.
     */
    private static final class InstanceHolder {
        static final BrandshopSingletonModule_Companion_ProvideWhiteGnbBackBrandTooltipWishTypeFactory INSTANCE = new BrandshopSingletonModule_Companion_ProvideWhiteGnbBackBrandTooltipWishTypeFactory();
    }
}
