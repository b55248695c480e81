/*
 * Builds PromotionHeaderRemoteInteractor instances from two dependencies: an untyped provider and
 * a Gson provider.
 */
package com.telvilia.mobile.commonui.promotionheader.interactor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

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
public final class PromotionHeaderRemoteInteractor_Factory implements Factory<PromotionHeaderRemoteInteractor> {
    private Provider providerField;

    private Provider<CommonGsonProvider> gsonProvider;

    // The first argument is passed on as the provider object itself, not resolved. The Gson
    // provider is resolved with get() on each call, so each interactor receives whatever
    // CommonGsonProvider that provider returns at that moment.
    @Override
    public PromotionHeaderRemoteInteractor get() {
        return newInstance(providerField, gsonProvider.get());
    }

    public static PromotionHeaderRemoteInteractor newInstance(javax.inject.Provider providerField,
                                                              CommonGsonProvider gsonProvider) {
        return new PromotionHeaderRemoteInteractor(providerField, gsonProvider);
    }
}
