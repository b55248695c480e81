/*
 * Sets the two field-injected dependencies of ProductListReactNativeActivityViewModel, repository
 * and productListUrlProvider. injectMembers resolves each provider and writes the result through a
 * static setter. ProductListReactNativeActivityViewModel_Factory also calls these setters directly
 * after it builds a view model.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodel;

import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProductListReactNativeActivityViewModel_MembersInjector implements MembersInjector<ProductListReactNativeActivityViewModel> {
    private Provider productRepositoryProvider;
    private Provider urlProviderProvider;

    /**
     * The target field is productListUrlProvider, and it must be visible from this package.
     */
    public static void setUrlProvider(ProductListReactNativeActivityViewModel viewModel, IProductListUrlProvider productListUrlProvider) {
        viewModel.productListUrlProvider = productListUrlProvider;
    }

    public static void setProductRepository(ProductListReactNativeActivityViewModel viewModel, ProductRepository repository) {
        // The target field is repository.
        viewModel.repository = repository;
    }

    @Override
    public void injectMembers(ProductListReactNativeActivityViewModel viewModel) {
        setProductRepository(viewModel, (ProductRepository)this.productRepositoryProvider.get());
        setUrlProvider(viewModel, (IProductListUrlProvider)this.urlProviderProvider.get());
    }
}
