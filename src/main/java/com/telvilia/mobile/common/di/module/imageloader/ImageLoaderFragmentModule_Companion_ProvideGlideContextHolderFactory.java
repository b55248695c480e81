/*
 * Supplies the fragment-scoped GlideContextHolder by taking the current Fragment from its provider
 * and handing it to ImageLoaderFragmentModule.Companion, returning the result through
 * Preconditions.d.
 */
package com.telvilia.mobile.common.di.module.imageloader;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.image.loader.GlideContextHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Hilt's FragmentScoped scope ties the holder to one fragment component, which resolves a single
 * instance for every consumer inside it.
 */
@ScopeMetadata("dagger.hilt.android.scopes.FragmentScoped")
@QualifierMetadata
@DaggerGenerated
public final class ImageLoaderFragmentModule_Companion_ProvideGlideContextHolderFactory implements Factory<GlideContextHolder> {
    private Provider<Fragment> fragmentProvider;

    @Override
    public GlideContextHolder get() {
        return provideGlideContextHolder(fragmentProvider.get());
    }

    public static GlideContextHolder provideGlideContextHolder(Fragment fragment) {
        return Preconditions.d(ImageLoaderFragmentModule.Companion.provideGlideContextHolder(fragment));
    }
}
