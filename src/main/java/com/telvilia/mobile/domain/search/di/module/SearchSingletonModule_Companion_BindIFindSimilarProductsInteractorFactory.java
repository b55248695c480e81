/*
 * Produces the IFindSimilarProductsInteractor binding from a network object and an
 * EcommerceAbnormalApiValidationInterceptor. get() reads both providers and forwards the values to
 * SearchSingletonModule.Companion.bindIFindSimilarProductsInteractor, then runs the result through
 * Preconditions.d and casts it.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.data.legacy.IFindSimilarProductsInteractor;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope entry means no scope is recorded for this binding. Since get() caches nothing,
 * each call asks the module again. The SearchApiValidator qualifier is recorded alongside.
 */
@ScopeMetadata
@QualifierMetadata({"com.telvilia.mobile.domain.search.di.module.SearchApiValidator"})
@DaggerGenerated
public final class SearchSingletonModule_Companion_BindIFindSimilarProductsInteractorFactory implements Factory<IFindSimilarProductsInteractor> {
    private Provider<CoupangNetwork> networkProvider;
    private Provider<EcommerceAbnormalApiValidationInterceptor> interceptorProvider;

    @Override
    public IFindSimilarProductsInteractor get() {
        return bindIFindSimilarProductsInteractor(this.networkProvider.get(), this.interceptorProvider.get());
    }

    public static IFindSimilarProductsInteractor bindIFindSimilarProductsInteractor(CoupangNetwork network, EcommerceAbnormalApiValidationInterceptor interceptor) {
        return (IFindSimilarProductsInteractor) Preconditions.d(SearchSingletonModule.Companion.bindIFindSimilarProductsInteractor(network, interceptor));
    }
}
