/*
 * Builds ProductListReactNativeActivityViewModel instances by combining an InitializeData given at
 * runtime with dependencies drawn from Provider fields. createViewModel resolves ten providers for
 * the constructor, calls newInstance with them plus the InitializeData, and then sets two more
 * fields through the view model's members injector before returning it. Because repository and
 * productListUrlProvider are assigned only after construction, the view model's constructor cannot
 * use them.
 */
package com.telvilia.mobile.domain.plp.presentation.viewmodel;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.common.util.IProductListUrlProvider;
import com.telvilia.mobile.domain.plp.data.repository.ProductRepository;
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase;
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase;
import com.telvilia.mobile.domain.plp.presentation.mapper.ProductListViewStateMapper;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter;
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata({"com.telvilia.mobile.domain.plp.di.module.PlpFilterController"})
@ScopeMetadata
@DaggerGenerated
public final class ProductListReactNativeActivityViewModel_Factory {
    private Provider addToCartUseCaseProvider;
    private Provider updateItemCartStateUseCaseProvider;
    private Provider viewStateMapperProvider;
    private Provider cartDataStoreProvider;
    private Provider retainedFilterParamUseCaseProvider;
    private Provider loggerProvider;
    private Provider marketingShareUseCaseProvider;
    private Provider routerProvider;
    private Provider shareUrlParamsBuilderProvider;
    private Provider viewControllerProvider;
    // These two are not constructor arguments; createViewModel uses them for field injection after
    // construction.
    private Provider productRepositoryProvider;
    private Provider urlProviderProvider;

    // Argument order must match the view model constructor exactly; initializeData is fourth,
    // between viewStateMapper and cartDataStore.
    public static ProductListReactNativeActivityViewModel newInstance(AddToCartUseCase addToCartUseCase, UpdateItemCartStateUseCase updateItemCartStateUseCase, ProductListViewStateMapper viewStateMapper, ProductListReactNativeActivityViewModel.InitializeData initializeData, CartDataStore cartDataStore, GetRetainedFilterParamUseCase retainedFilterParamUseCase, ProductListLogger logger, RequestMarketingShareUseCase marketingShareUseCase, ProductListRouter router, PlpSharePageUrlParamsBuilder shareUrlParamsBuilder, FilterContract.ViewController viewController) {
        return new ProductListReactNativeActivityViewModel(addToCartUseCase, updateItemCartStateUseCase, viewStateMapper, initializeData, cartDataStore, retainedFilterParamUseCase, logger, marketingShareUseCase, router, shareUrlParamsBuilder, viewController);
    }

    public ProductListReactNativeActivityViewModel createViewModel(ProductListReactNativeActivityViewModel.InitializeData initializeData) {
        // Each call resolves every Provider again, so whether instances are shared between view
        // models depends on each binding's scope.
        ProductListReactNativeActivityViewModel viewModel = newInstance((AddToCartUseCase)this.addToCartUseCaseProvider.get(), (UpdateItemCartStateUseCase)this.updateItemCartStateUseCaseProvider.get(), (ProductListViewStateMapper)this.viewStateMapperProvider.get(), initializeData, (CartDataStore)this.cartDataStoreProvider.get(), (GetRetainedFilterParamUseCase)this.retainedFilterParamUseCaseProvider.get(), (ProductListLogger)this.loggerProvider.get(), (RequestMarketingShareUseCase)this.marketingShareUseCaseProvider.get(), (ProductListRouter)this.routerProvider.get(), (PlpSharePageUrlParamsBuilder)this.shareUrlParamsBuilderProvider.get(), (FilterContract.ViewController)this.viewControllerProvider.get());
        // Uses this factory's own providers and only the static setters of the members injector,
        // not an injector instance.
        ProductListReactNativeActivityViewModel_MembersInjector.setProductRepository(viewModel, (ProductRepository)this.productRepositoryProvider.get());
        ProductListReactNativeActivityViewModel_MembersInjector.setUrlProvider(viewModel, (IProductListUrlProvider)this.urlProviderProvider.get());
        return viewModel;
    }
}
