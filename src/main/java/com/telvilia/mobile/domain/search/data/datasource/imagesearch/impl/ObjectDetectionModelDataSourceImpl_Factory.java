/*
 * Dagger factory for the object detection model data source. The data source needs the application
 * context, a background coroutine scope, the network client and a model file name provider.
 */
package com.telvilia.mobile.domain.search.data.datasource.imagesearch.impl;

import android.content.Context;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.search.data.datasource.imagesearch.ModelFileNameProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

/**
 * The binding is Singleton-scoped and carries two qualifiers, so the Context and CoroutineScope
 * providers must be the qualified application context and background scope bindings, not just any
 * Context or scope.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext", "com.telvilia.mobile.domain.search.di.module.ApplicationBackgroundScope"})
@DaggerGenerated
public final class ObjectDetectionModelDataSourceImpl_Factory implements Factory<ObjectDetectionModelDataSourceImpl> {
    private Provider contextProvider;
    private Provider modelFileNameProviderProvider;
    private Provider networkProvider;
    private Provider scopeProvider;

    @Override
    public ObjectDetectionModelDataSourceImpl get() {
        // Arguments are fetched in constructor order, and get() itself always builds a new
        // instance.
        return newInstance((Context) this.contextProvider.get(), (CoroutineScope) this.scopeProvider.get(), (CoupangNetwork) this.networkProvider.get(), (ModelFileNameProvider) this.modelFileNameProviderProvider.get());
    }

    public static ObjectDetectionModelDataSourceImpl newInstance(Context context, CoroutineScope coroutineScope, CoupangNetwork coupangNetwork, ModelFileNameProvider modelFileNameProvider) {
        return new ObjectDetectionModelDataSourceImpl(context, coroutineScope, coupangNetwork, modelFileNameProvider);
    }
}
