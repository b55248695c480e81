/*
 * Implements the assisted factory by passing create on to
 * ProductListReactNativeActivityViewModel_Factory.createViewModel, which supplies the remaining
 * dependencies.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodel;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ProductListReactActivityViewModelAssistedFactory_Impl implements ProductListReactActivityViewModelAssistedFactory {
    private ProductListReactNativeActivityViewModel_Factory viewModelFactory;

    @Override
    public ProductListReactNativeActivityViewModel create(ProductListReactNativeActivityViewModel.InitializeData data) {
        return this.viewModelFactory.createViewModel(data);
    }
}
