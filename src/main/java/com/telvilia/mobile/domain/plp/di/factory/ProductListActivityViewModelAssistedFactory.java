/*
 * Declares a Dagger assisted factory whose create takes no arguments and returns a
 * ProductListActivityViewModel, so callers supply no runtime values.
 */
package com.telvilia.mobile.domain.plp.di.factory;

import com.telvilia.mobile.domain.plp.presentation.viewmodels.ProductListActivityViewModel;

import dagger.assisted.AssistedFactory;

import org.jetbrains.annotations.NotNull;

@AssistedFactory
public interface ProductListActivityViewModelAssistedFactory {

    @NotNull
    ProductListActivityViewModel create();
}
