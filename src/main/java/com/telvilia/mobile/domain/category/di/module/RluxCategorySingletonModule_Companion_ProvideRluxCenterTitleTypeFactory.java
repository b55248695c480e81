/*
 * Supplies the TitleBarBuilder.Factory that RluxCategorySingletonModule.Companion returns, with no
 * scope or qualifier recorded. get and the static method share this single path.
 */
package com.telvilia.mobile.domain.category.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RluxCategorySingletonModule_Companion_ProvideRluxCenterTitleTypeFactory implements 
        Factory<TitleBarBuilder.Factory> {
    @Override
    public TitleBarBuilder.Factory get() {
        return provideRluxCenterTitleType();
    }

    public static TitleBarBuilder.Factory provideRluxCenterTitleType() {
        return Preconditions.d(RluxCategorySingletonModule.Companion.provideRluxCenterTitleType());
    }
    /**
     * Keeps one factory instance, created lazily when the holder class is first accessed.
     */
    private static final class InstanceHolder {
        static final RluxCategorySingletonModule_Companion_ProvideRluxCenterTitleTypeFactory INSTANCE = new RluxCategorySingletonModule_Companion_ProvideRluxCenterTitleTypeFactory();
    }
}
