/*
 * Dagger-generated, unscoped factory that creates a new TFLiteObjectDetectorPreprocessor on each
 * get() call from the Context its provider supplies.
 */
package com.telvilia.mobile.domain.search.domain.usecase;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata ties the injected Context to Hilt's ApplicationContext rather than an
 * activity context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class TFLiteObjectDetectorPreprocessor_Factory implements Factory<TFLiteObjectDetectorPreprocessor> {
    private Provider<Context> contextProvider;

    public static TFLiteObjectDetectorPreprocessor newInstance(Context context) {
        return new TFLiteObjectDetectorPreprocessor(context);
    }

    @Override
    public TFLiteObjectDetectorPreprocessor get() {
        return newInstance((Context) contextProvider.get());
    }
}
