/*
 * Fills the dependency fields of a ProductWishListFragment through Dagger's MembersInjector
 * contract. The constructor only stores thirty-one providers, and nothing is resolved until
 * injectMembers runs. That method asks each provider for a value in one fixed sequence and hands
 * the value to a public static helper that writes exactly one fragment field. The untyped provider
 * is passed through without calling get, so the fragment holds the provider itself and decides
 * when to ask it for an instance. The helpers touch no injector state, so they also work alone to
 * set a single field.
 */
package com.telvilia.mobile.domain.wish.ui;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.data.sharedpref.WishListSharedPref;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidatorProvider;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.module.WishDataStore;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase;
import com.telvilia.mobile.commonui.rds.mvvm.RdsMVVMProvider;
import com.telvilia.mobile.commonui.rds.mvvm.usecase.cart.UpdateItemCartStateUseCase;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.advertising.logger.AdUELogger;
import com.telvilia.mobile.domain.cart.common.module.MiveLioAlternativeDialogProvider;
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;
import com.telvilia.mobile.domain.wish.common.module.WishUWidgetDependencyFactoryProxy;
import com.telvilia.mobile.domain.wish.domain.DeleteWishItemUseCase;
import com.telvilia.mobile.domain.wish.domain.OpenShareUseCase;
import com.telvilia.mobile.domain.wish.domain.OpenShareWithOptionUseCase;
import com.telvilia.mobile.domain.wish.domain.RequestMarketingShareUseCase;
import com.telvilia.mobile.image.loader.ImageLoadRequester;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Its only state is the provider references set in the constructor. Each injectMembers call
 * rereads them, so one injector instance can fill any number of fragments.
 */
@DaggerGenerated
@QualifierMetadata
public final class ProductWishListFragment_MembersInjector implements MembersInjector<ProductWishListFragment> {
    /**
     * Providers are kept instead of resolved values so that each injectMembers call obtains its
     * dependencies at injection time. Whether two calls receive the same object depends on the
     * binding behind each provider, not on this class.
     */
    private Provider<ReferrerStore> referrerStoreProvider;
    private Provider<SchemeHandler> schemeHandlerProvider;
    private Provider<WishDataStore> wishDataStoreProvider;
    private Provider<DeviceUser> deviceUserProvider;
    private Provider<CoupangNetwork> coupangNetworkProvider;
    /**
     * The doubled name means this yields a WishModelProvider object, which injectWishModelProvider
     * stores in the fragment field wishModelProvider.
     */
    private Provider<WishModelProvider> wishModelProviderProvider;
    private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;
    private Provider<TooltipManager> tooltipManagerProvider;
    private Provider<ExposurePresenter> exposurePresenterProvider;
    private Provider<WishListSharedPref> wishListSharedPrefProvider;
    private Provider<WishListLogging> wishListLoggingProvider;
    private Provider<CommonViewTypeStore> commonViewTypeStoreProvider;
    private Provider<DynamicCommonVHFactoryManager> dynamicCommonVHFactoryManagerProvider;
    /**
     * Has the same type as cartTooltipWrapperProvider below. The two are told apart only by
     * constructor position and end up in different fragment fields, secondCartTooltipWrapper and
     * cartTooltipWrapper.
     */
    private Provider<CartTooltipWrapper> secondCartTooltipWrapperProvider;
    private Provider<UpdateItemCartStateUseCase> updateItemCartStateUseCaseProvider;
    private Provider<AddToCartUseCase> addToCartUseCaseProvider;
    private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;
    private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;
    /**
     * Raw Provider with no type argument. Unlike every other field, get is never called on it
     * here; it is handed to the fragment as a provider object.
     */
    private Provider provider;
    /**
     * Supplies the assisted factory that lands in the fragment field wishUWidgetDependencyFactory,
     * not in a field named after the factory type.
     */
    private Provider<WishUWidgetDependencyFactoryProxy.AssistedFactory> assistedFactoryProvider;
    private Provider<ImageLoadRequester> imageLoadRequesterProvider;
    private Provider<RdsMVVMProvider> rdsMVVMProviderProvider;
    private Provider<EcommerceAbnormalApiValidatorProvider> ecommerceAbnormalApiValidatorProviderProvider;
    private Provider<MiveLioAlternativeDialogProvider> miveLioAlternativeDialogProviderProvider;
    private Provider<AdUELogger> adUELoggerProvider;
    private Provider<DeleteWishItemUseCase> deleteWishItemUseCaseProvider;
    private Provider<RequestMarketingShareUseCase> requestMarketingShareUseCaseProvider;
    private Provider<OpenShareUseCase> openShareUseCaseProvider;
    private Provider<OpenShareWithOptionUseCase> openShareWithOptionUseCaseProvider;
    private Provider<ApplicationThemeProvider> applicationThemeProviderProvider;
    private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaUpdateLayoutMapConfigurationStoreUseCaseProvider;

    /**
     * Stores each argument in the same-named field and does no checks, so a null argument only
     * shows up when injectMembers calls get on it. The fourteenth and seventeenth parameters share
     * the CartTooltipWrapper type, so swapping them still compiles but cross-wires the two tooltip
     * fields. The raw nineteenth parameter accepts any provider at all.
     */
    public ProductWishListFragment_MembersInjector(Provider<ReferrerStore> referrerStoreProvider, Provider<SchemeHandler> schemeHandlerProvider, Provider<WishDataStore> wishDataStoreProvider, Provider<DeviceUser> deviceUserProvider, Provider<CoupangNetwork> coupangNetworkProvider, Provider<WishModelProvider> wishModelProviderProvider, Provider<CrashlyticsWrapper> crashlyticsWrapperProvider, Provider<TooltipManager> tooltipManagerProvider, Provider<ExposurePresenter> exposurePresenterProvider, Provider<WishListSharedPref> wishListSharedPrefProvider, Provider<WishListLogging> wishListLoggingProvider, Provider<CommonViewTypeStore> commonViewTypeStoreProvider, Provider<DynamicCommonVHFactoryManager> dynamicCommonVHFactoryManagerProvider, Provider<CartTooltipWrapper> secondCartTooltipWrapperProvider, Provider<UpdateItemCartStateUseCase> updateItemCartStateUseCaseProvider, Provider<AddToCartUseCase> addToCartUseCaseProvider, Provider<CartTooltipWrapper> cartTooltipWrapperProvider, Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider, Provider provider, Provider<WishUWidgetDependencyFactoryProxy.AssistedFactory> assistedFactoryProvider, Provider<ImageLoadRequester> imageLoadRequesterProvider, Provider<RdsMVVMProvider> rdsMVVMProviderProvider, Provider<EcommerceAbnormalApiValidatorProvider> ecommerceAbnormalApiValidatorProviderProvider, Provider<MiveLioAlternativeDialogProvider> miveLioAlternativeDialogProviderProvider, Provider<AdUELogger> adUELoggerProvider, Provider<DeleteWishItemUseCase> deleteWishItemUseCaseProvider, Provider<RequestMarketingShareUseCase> requestMarketingShareUseCaseProvider, Provider<OpenShareUseCase> openShareUseCaseProvider, Provider<OpenShareWithOptionUseCase> openShareWithOptionUseCaseProvider, Provider<ApplicationThemeProvider> applicationThemeProviderProvider, Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> novaUpdateLayoutMapConfigurationStoreUseCaseProvider) {
        this.referrerStoreProvider = referrerStoreProvider;
        this.schemeHandlerProvider = schemeHandlerProvider;
        this.wishDataStoreProvider = wishDataStoreProvider;
        this.deviceUserProvider = deviceUserProvider;
        this.coupangNetworkProvider = coupangNetworkProvider;
        this.wishModelProviderProvider = wishModelProviderProvider;
        this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
        this.tooltipManagerProvider = tooltipManagerProvider;
        this.exposurePresenterProvider = exposurePresenterProvider;
        this.wishListSharedPrefProvider = wishListSharedPrefProvider;
        this.wishListLoggingProvider = wishListLoggingProvider;
        this.commonViewTypeStoreProvider = commonViewTypeStoreProvider;
        this.dynamicCommonVHFactoryManagerProvider = dynamicCommonVHFactoryManagerProvider;
        this.secondCartTooltipWrapperProvider = secondCartTooltipWrapperProvider;
        this.updateItemCartStateUseCaseProvider = updateItemCartStateUseCaseProvider;
        this.addToCartUseCaseProvider = addToCartUseCaseProvider;
        this.cartTooltipWrapperProvider = cartTooltipWrapperProvider;
        this.urlParamsBuilderProviderProvider = urlParamsBuilderProviderProvider;
        this.provider = provider;
        this.assistedFactoryProvider = assistedFactoryProvider;
        this.imageLoadRequesterProvider = imageLoadRequesterProvider;
        this.rdsMVVMProviderProvider = rdsMVVMProviderProvider;
        this.ecommerceAbnormalApiValidatorProviderProvider = ecommerceAbnormalApiValidatorProviderProvider;
        this.miveLioAlternativeDialogProviderProvider = miveLioAlternativeDialogProviderProvider;
        this.adUELoggerProvider = adUELoggerProvider;
        this.deleteWishItemUseCaseProvider = deleteWishItemUseCaseProvider;
        this.requestMarketingShareUseCaseProvider = requestMarketingShareUseCaseProvider;
        this.openShareUseCaseProvider = openShareUseCaseProvider;
        this.openShareWithOptionUseCaseProvider = openShareWithOptionUseCaseProvider;
        this.applicationThemeProviderProvider = applicationThemeProviderProvider;
        this.novaUpdateLayoutMapConfigurationStoreUseCaseProvider = novaUpdateLayoutMapConfigurationStoreUseCaseProvider;
    }

    /**
     * Resolves the providers in constructor order and assigns each result immediately. If a get
     * call throws, the fields assigned before it keep their new values and the later ones are not
     * written, so a fragment can be left partly injected.
     */
    @Override
    public void injectMembers(ProductWishListFragment fragment) {
        injectReferrerStore(fragment, this.referrerStoreProvider.get());
        injectSchemeHandler(fragment, this.schemeHandlerProvider.get());
        injectWishDataStore(fragment, this.wishDataStoreProvider.get());
        injectDeviceUser(fragment, this.deviceUserProvider.get());
        injectCoupangNetwork(fragment, this.coupangNetworkProvider.get());
        injectWishModelProvider(fragment, this.wishModelProviderProvider.get());
        injectCrashlyticsWrapper(fragment, this.crashlyticsWrapperProvider.get());
        injectTooltipManager(fragment, this.tooltipManagerProvider.get());
        injectExposurePresenter(fragment, this.exposurePresenterProvider.get());
        injectWishListSharedPref(fragment, this.wishListSharedPrefProvider.get());
        injectWishListLogging(fragment, this.wishListLoggingProvider.get());
        injectCommonViewTypeStore(fragment, this.commonViewTypeStoreProvider.get());
        injectDynamicCommonVHFactoryManager(fragment, this.dynamicCommonVHFactoryManagerProvider.get());
        injectSecondCartTooltipWrapper(fragment, this.secondCartTooltipWrapperProvider.get());
        injectUpdateItemCartStateUseCase(fragment, this.updateItemCartStateUseCaseProvider.get());
        injectAddToCartUseCase(fragment, this.addToCartUseCaseProvider.get());
        injectCartTooltipWrapper(fragment, this.cartTooltipWrapperProvider.get());
        injectUrlParamsBuilderProvider(fragment, this.urlParamsBuilderProviderProvider.get());
        // Passes the provider object, not a value from it, so no instance is created at injection
        // time. This compiles only because dagger.internal.Provider is a javax.inject.Provider,
        // which is the helper's parameter type.
        injectProvider(fragment, this.provider);
        injectAssistedFactory(fragment, this.assistedFactoryProvider.get());
        injectImageLoadRequester(fragment, this.imageLoadRequesterProvider.get());
        injectRdsMVVMProvider(fragment, this.rdsMVVMProviderProvider.get());
        injectEcommerceAbnormalApiValidatorProvider(fragment, this.ecommerceAbnormalApiValidatorProviderProvider.get());
        injectMiveLioAlternativeDialogProvider(fragment, this.miveLioAlternativeDialogProviderProvider.get());
        injectAdUELogger(fragment, this.adUELoggerProvider.get());
        injectDeleteWishItemUseCase(fragment, this.deleteWishItemUseCaseProvider.get());
        injectRequestMarketingShareUseCase(fragment, this.requestMarketingShareUseCaseProvider.get());
        injectOpenShareUseCase(fragment, this.openShareUseCaseProvider.get());
        injectOpenShareWithOptionUseCase(fragment, this.openShareWithOptionUseCaseProvider.get());
        injectApplicationThemeProvider(fragment, this.applicationThemeProviderProvider.get());
        // Final assignment. Once it returns, all thirty-one fragment fields have been written, the
        // unresolved provider included.
        injectNovaUpdateLayoutMapConfigurationStoreUseCase(fragment, this.novaUpdateLayoutMapConfigurationStoreUseCaseProvider.get());
    }

    /**
     * Each static helper writes one fragment field, with no null check and no other side effect,
     * so it can also set or replace a single dependency on a fragment that was already injected.
     * Because the helper assigns the field directly, that field must be visible from this package.
     */
    public static void injectUrlParamsBuilderProvider(ProductWishListFragment fragment, UrlParamsBuilderProvider urlParamsBuilderProvider) {
        fragment.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    public static void injectCommonViewTypeStore(ProductWishListFragment fragment, CommonViewTypeStore commonViewTypeStore) {
        fragment.commonViewTypeStore = commonViewTypeStore;
    }

    public static void injectWishDataStore(ProductWishListFragment fragment, WishDataStore wishDataStore) {
        fragment.wishDataStore = wishDataStore;
    }

    public static void injectWishListSharedPref(ProductWishListFragment fragment, WishListSharedPref wishListSharedPref) {
        fragment.wishListSharedPref = wishListSharedPref;
    }

    public static void injectWishModelProvider(ProductWishListFragment fragment, WishModelProvider wishModelProvider) {
        fragment.wishModelProvider = wishModelProvider;
    }

    /**
     * The parameter is the assisted factory, but the target field is wishUWidgetDependencyFactory,
     * so renaming either side means changing this assignment with it.
     */
    public static void injectAssistedFactory(ProductWishListFragment fragment, WishUWidgetDependencyFactoryProxy.AssistedFactory assistedFactory) {
        fragment.wishUWidgetDependencyFactory = assistedFactory;
    }

    public static void injectEcommerceAbnormalApiValidatorProvider(ProductWishListFragment fragment, EcommerceAbnormalApiValidatorProvider ecommerceAbnormalApiValidatorProvider) {
        fragment.ecommerceAbnormalApiValidatorProvider = ecommerceAbnormalApiValidatorProvider;
    }

    public static void injectAdUELogger(ProductWishListFragment fragment, AdUELogger adUELogger) {
        fragment.adUELogger = adUELogger;
    }

    /**
     * Takes javax.inject.Provider rather than the dagger.internal type, so a caller outside
     * injectMembers may pass any standard provider. The fragment stores it unresolved.
     */
    public static void injectProvider(ProductWishListFragment fragment, javax.inject.Provider provider) {
        fragment.provider = provider;
    }

    public static void injectMiveLioAlternativeDialogProvider(ProductWishListFragment fragment, MiveLioAlternativeDialogProvider miveLioAlternativeDialogProvider) {
        fragment.miveLioAlternativeDialogProvider = miveLioAlternativeDialogProvider;
    }

    /**
     * Writes cartTooltipWrapper, while injectSecondCartTooltipWrapper below writes
     * secondCartTooltipWrapper from a parameter of the same type. Calling the wrong one silently
     * swaps which wrapper sits in each field.
     */
    public static void injectCartTooltipWrapper(ProductWishListFragment fragment, CartTooltipWrapper cartTooltipWrapper) {
        fragment.cartTooltipWrapper = cartTooltipWrapper;
    }

    public static void injectSecondCartTooltipWrapper(ProductWishListFragment fragment, CartTooltipWrapper cartTooltipWrapper) {
        fragment.secondCartTooltipWrapper = cartTooltipWrapper;
    }

    public static void injectCrashlyticsWrapper(ProductWishListFragment fragment, CrashlyticsWrapper crashlyticsWrapper) {
        fragment.crashlyticsWrapper = crashlyticsWrapper;
    }

    public static void injectDeleteWishItemUseCase(ProductWishListFragment fragment, DeleteWishItemUseCase deleteWishItemUseCase) {
        fragment.deleteWishItemUseCase = deleteWishItemUseCase;
    }

    public static void injectDeviceUser(ProductWishListFragment fragment, DeviceUser deviceUser) {
        fragment.deviceUser = deviceUser;
    }

    public static void injectDynamicCommonVHFactoryManager(ProductWishListFragment fragment, DynamicCommonVHFactoryManager dynamicCommonVHFactoryManager) {
        fragment.dynamicCommonVHFactoryManager = dynamicCommonVHFactoryManager;
    }

    public static void injectExposurePresenter(ProductWishListFragment fragment, ExposurePresenter exposurePresenter) {
        fragment.exposurePresenter = exposurePresenter;
    }

    public static void injectImageLoadRequester(ProductWishListFragment fragment, ImageLoadRequester imageLoadRequester) {
        fragment.imageLoadRequester = imageLoadRequester;
    }

    public static void injectWishListLogging(ProductWishListFragment fragment, WishListLogging wishListLogging) {
        fragment.wishListLogging = wishListLogging;
    }

    public static void injectCoupangNetwork(ProductWishListFragment fragment, CoupangNetwork coupangNetwork) {
        fragment.coupangNetwork = coupangNetwork;
    }

    public static void injectNovaUpdateLayoutMapConfigurationStoreUseCase(ProductWishListFragment fragment, NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateLayoutMapConfigurationStoreUseCase) {
        fragment.novaUpdateLayoutMapConfigurationStoreUseCase = novaUpdateLayoutMapConfigurationStoreUseCase;
    }

    public static void injectOpenShareUseCase(ProductWishListFragment fragment, OpenShareUseCase openShareUseCase) {
        fragment.openShareUseCase = openShareUseCase;
    }

    public static void injectOpenShareWithOptionUseCase(ProductWishListFragment fragment, OpenShareWithOptionUseCase openShareWithOptionUseCase) {
        fragment.openShareWithOptionUseCase = openShareWithOptionUseCase;
    }

    public static void injectRdsMVVMProvider(ProductWishListFragment fragment, RdsMVVMProvider rdsMVVMProvider) {
        fragment.rdsMVVMProvider = rdsMVVMProvider;
    }

    public static void injectReferrerStore(ProductWishListFragment fragment, ReferrerStore referrerStore) {
        fragment.referrerStore = referrerStore;
    }

    public static void injectRequestMarketingShareUseCase(ProductWishListFragment fragment, RequestMarketingShareUseCase requestMarketingShareUseCase) {
        fragment.requestMarketingShareUseCase = requestMarketingShareUseCase;
    }

    public static void injectSchemeHandler(ProductWishListFragment fragment, SchemeHandler schemeHandler) {
        fragment.schemeHandler = schemeHandler;
    }

    public static void injectAddToCartUseCase(ProductWishListFragment fragment, AddToCartUseCase addToCartUseCase) {
        fragment.addToCartUseCase = addToCartUseCase;
    }

    public static void injectApplicationThemeProvider(ProductWishListFragment fragment, ApplicationThemeProvider applicationThemeProvider) {
        fragment.applicationThemeProvider = applicationThemeProvider;
    }

    public static void injectTooltipManager(ProductWishListFragment fragment, TooltipManager tooltipManager) {
        fragment.tooltipManager = tooltipManager;
    }

    /**
     * Helpers are not listed in injection order; the call sequence is defined only by
     * injectMembers. Adding a dependency means adding a field, a constructor parameter, a get call
     * there, and a helper like this one.
     */
    public static void injectUpdateItemCartStateUseCase(ProductWishListFragment fragment, UpdateItemCartStateUseCase updateItemCartStateUseCase) {
        fragment.updateItemCartStateUseCase = updateItemCartStateUseCase;
    }
}
