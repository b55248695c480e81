/*
 * Creates PromotionHeaderRepositoryImpl for dependency injection from three dependencies. These
 * are a data store for closed and exposed marks, an interactor that loads remote data, and a
 * feature flag map.
 */
package com.telvilia.mobile.commonui.promotionheader.repository;

import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class PromotionHeaderRepositoryImpl_Factory implements Factory<PromotionHeaderRepositoryImpl> {
    private Provider<PromotionHeaderDataStore> dataStoreProvider;

    private Provider<PromotionHeaderInteractor> interactorProvider;

    private Provider<FeatureFlagMap> featureFlagMapProvider;


    // Each call resolves all three providers in argument order and builds a new repository; the
    // factory keeps no instance of its own.
    @Override
    public PromotionHeaderRepositoryImpl get() {
        return newInstance(dataStoreProvider.get(), interactorProvider.get(), featureFlagMapProvider.get());
    }

    // The argument order matches the constructor: data store, then interactor, then feature flag
    // map.
    public static PromotionHeaderRepositoryImpl newInstance(PromotionHeaderDataStore dataStore,
                                                            PromotionHeaderInteractor interactor, FeatureFlagMap featureFlagMap) {
        return new PromotionHeaderRepositoryImpl(dataStore, interactor, featureFlagMap);
    }
}
