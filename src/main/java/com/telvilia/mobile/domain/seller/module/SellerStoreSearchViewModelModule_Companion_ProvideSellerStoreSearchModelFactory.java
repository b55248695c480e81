/*
 * Provides the SellerStoreSearchModel for a ViewModel from its SavedStateHandle, with no
 * qualifier. get() reads the handle from its provider and passes it to the static method. That
 * method delegates to the search module's companion and passes the result through Preconditions.d.
 */
package com.telvilia.mobile.domain.seller.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStoreSearchModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerStoreSearchViewModelModule_Companion_ProvideSellerStoreSearchModelFactory implements Factory<SellerStoreSearchModel> {
    private Provider<SavedStateHandle> handleProvider;

    @Override
    public SellerStoreSearchModel get() {
        return provideSellerStoreSearchModel(handleProvider.get());
    }

    /**
     * Takes the handle directly, so anything already holding a SavedStateHandle can build the
     * model without a provider.
     */
    public static SellerStoreSearchModel provideSellerStoreSearchModel(SavedStateHandle handle) {
        return Preconditions.d(SellerStoreSearchViewModelModule.Companion.provideSellerStoreSearchModel(handle));
    }
}
