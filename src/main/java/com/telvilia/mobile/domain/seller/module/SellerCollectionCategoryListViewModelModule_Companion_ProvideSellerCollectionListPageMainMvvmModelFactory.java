/*
 * Generated factory for the list page main MVVM model. get() reads the SavedStateHandle from its
 * provider, passes it to the view-model module's companion and returns the result through
 * Preconditions.d. The metadata marks it ViewModelScoped, and this class does no caching of its
 * own, so reuse within one view model is left to the scoped component.
 */
package com.telvilia.mobile.domain.seller.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageMainMvvmModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@DaggerGenerated
public final class SellerCollectionCategoryListViewModelModule_Companion_ProvideSellerCollectionListPageMainMvvmModelFactory implements Factory<SellerCollectionListPageMainMvvmModel> {
    private Provider<SavedStateHandle> savedStateHandleProvider;

    @Override
    public SellerCollectionListPageMainMvvmModel get() {
        return provideSellerCollectionListPageMainMvvmModel(savedStateHandleProvider.get());
    }

    public static SellerCollectionListPageMainMvvmModel provideSellerCollectionListPageMainMvvmModel(
            SavedStateHandle savedStateHandle) {
        return Preconditions.d(SellerCollectionCategoryListViewModelModule.companion.createSellerCollectionListPageMainMvvmModel(savedStateHandle));
    }
}
