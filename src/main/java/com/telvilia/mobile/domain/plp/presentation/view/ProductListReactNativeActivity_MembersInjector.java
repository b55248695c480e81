/*
 * Fills the injectable fields of a ProductListReactNativeActivity. injectMembers takes one value
 * from each Provider field and passes it to a static setter, which writes the matching field on
 * the activity. Two fields, externalProvider and secondaryExternalProvider, get the Provider
 * object itself instead of a resolved value, so the activity resolves them only when it asks. The
 * setters write fields directly, so those activity fields must not be private and must be visible
 * from this package.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger;
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter;
import com.telvilia.mobile.domain.plp.presentation.viewmodel.ProductListReactActivityViewModelAssistedFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata({"com.telvilia.mobile.domain.plp.di.module.PlpFilterController"})
@DaggerGenerated
public final class ProductListReactNativeActivity_MembersInjector implements MembersInjector<ProductListReactNativeActivity> {
    private Provider tabMenuHelperProvider;
    private Provider urlParamsBuilderProvider;
    // Given to the activity unresolved; nothing is created from it at injection time.
    private Provider externalProvider;
    private Provider productListLoggerProvider;
    private Provider cartCountObserverProvider;
    // Yields the assisted factory whose create method takes InitializeData at call time.
    private Provider viewModelFactoryProvider;
    private Provider novaUpdateUseCaseProvider;
    private Provider routerProvider;
    private Provider secondaryExternalProvider;
    private Provider gsonProviderProvider;
    // Supplies the filter view controller, which is stored on the activity as
    // filterViewController, not under the setter's name.
    private Provider viewControllerProvider;

    public static void setViewModelFactory(ProductListReactNativeActivity activity, ProductListReactActivityViewModelAssistedFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    // Stores the Provider object itself; no get() happens here.
    public static void setExternalProvider(ProductListReactNativeActivity activity, javax.inject.Provider externalProvider) {
        activity.externalProvider = externalProvider;
    }

    public static void setCartCountObserver(ProductListReactNativeActivity activity, CartCountObserver cartCountObserver) {
        activity.cartCountObserver = cartCountObserver;
    }

    public static void setGsonProvider(ProductListReactNativeActivity activity, CommonGsonProvider gsonProvider) {
        activity.gsonProvider = gsonProvider;
    }

    // The target field is filterViewController, although the setter is named setViewController.
    public static void setViewController(ProductListReactNativeActivity activity, FilterContract.ViewController filterViewController) {
        activity.filterViewController = filterViewController;
    }

    public static void setNovaUpdateUseCase(ProductListReactNativeActivity activity, NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateUseCase) {
        activity.novaUpdateUseCase = novaUpdateUseCase;
    }

    public static void setLogger(ProductListReactNativeActivity activity, ProductListLogger logger) {
        activity.logger = logger;
    }

    public static void setRouter(ProductListReactNativeActivity activity, ProductListRouter router) {
        activity.router = router;
    }

    public static void setSecondaryExternalProvider(ProductListReactNativeActivity activity, javax.inject.Provider secondaryExternalProvider) {
        activity.secondaryExternalProvider = secondaryExternalProvider;
    }

    public static void setTabMenuHelper(ProductListReactNativeActivity activity, TabMenuHelper tabMenuHelper) {
        activity.tabMenuHelper = tabMenuHelper;
    }

    public static void setUrlParamsBuilderProvider(ProductListReactNativeActivity activity, UrlParamsBuilderProvider urlParamsBuilderProvider) {
        activity.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    @Override
    public void injectMembers(ProductListReactNativeActivity activity) {
        // Each get() resolves a value at injection time; if one throws, the setters after it never
        // run and the activity is left only partly injected.
        setTabMenuHelper(activity, (TabMenuHelper)this.tabMenuHelperProvider.get());
        setUrlParamsBuilderProvider(activity, (UrlParamsBuilderProvider)this.urlParamsBuilderProvider.get());
        // Passed without get(), unlike the resolved values around it, so this dependency is
        // created only when the activity calls get() on it.
        setExternalProvider(activity, this.externalProvider);
        setLogger(activity, (ProductListLogger)this.productListLoggerProvider.get());
        setCartCountObserver(activity, (CartCountObserver)this.cartCountObserverProvider.get());
        setViewModelFactory(activity, (ProductListReactActivityViewModelAssistedFactory)this.viewModelFactoryProvider.get());
        setNovaUpdateUseCase(activity, (NovaUpdateLayoutMapConfigurationStoreUseCase)this.novaUpdateUseCaseProvider.get());
        setRouter(activity, (ProductListRouter)this.routerProvider.get());
        // Handed over unresolved, like externalProvider.
        setSecondaryExternalProvider(activity, this.secondaryExternalProvider);
        setGsonProvider(activity, (CommonGsonProvider)this.gsonProviderProvider.get());
        setViewController(activity, (FilterContract.ViewController)this.viewControllerProvider.get());
    }
}
