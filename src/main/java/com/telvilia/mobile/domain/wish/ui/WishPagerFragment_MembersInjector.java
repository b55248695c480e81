/*
 * Fills the sixteen dependency fields of a WishPagerFragment for Dagger. The constructor only
 * stores providers; injectMembers later resolves them in constructor order and hands each value to
 * a static helper that assigns one fragment field. The untyped provider goes first and is passed
 * on unresolved, so the fragment keeps a provider it can query later rather than an instance. The
 * helpers use no injector state and can each set one field on their own.
 */
package com.telvilia.mobile.domain.wish.ui;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.QATCUseCaseProvider;
import com.telvilia.mobile.domain.cart.common.service.ICartService;
import com.telvilia.mobile.domain.notification.interfaces.badge.inbox.BadgeDataStore;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.module.SdpModelProvider;
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Holds no state besides the providers, so one injector can fill many fragments. Each
 * injectMembers call asks every typed provider again.
 */
@DaggerGenerated
@QualifierMetadata
public final class WishPagerFragment_MembersInjector implements MembersInjector<WishPagerFragment> {
    /**
     * Raw Provider kept as an object; injectMembers never calls get on it, unlike the other
     * fifteen.
     */
    private Provider provider;
    private Provider<DeviceUser> deviceUserProvider;
    private Provider<GlobalDispatcher> globalDispatcherProvider;
    private Provider<CartModelProvider> cartModelProviderProvider;
    /**
     * The doubled name means this yields a QATCUseCaseProvider object, which is stored in the
     * fragment field qatcUseCaseProvider.
     */
    private Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider;
    private Provider<BadgeDataStore> badgeDataStoreProvider;
    private Provider<ResourceWrapper> resourceWrapperProvider;
    private Provider<SdpModelProvider> sdpModelProviderProvider;
    private Provider<PlpModelProvider> plpModelProviderProvider;
    private Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider;
    private Provider<CompositeDisposableHelper> compositeDisposableHelperProvider;
    /**
     * Yields the WishPageConfiguration instance; which implementation arrives depends on the
     * binding behind this provider.
     */
    private Provider<WishPageConfiguration> wishPageConfigurationProvider;
    private Provider<HandleBar> handleBarProvider;
    /**
     * Typed with the ICartService interface but written to the fragment field named cartService.
     */
    private Provider<ICartService> cartServiceProvider;
    private Provider<CartTooltipWrapper> cartTooltipWrapperProvider;
    private Provider<ApplicationThemeProvider> applicationThemeProviderProvider;

    /**
     * Stores arguments without checks, so a null one surfaces only as an exception when
     * injectMembers reaches its get call. Callers pass providers by position, so an argument in
     * the wrong slot lands in the wrong field. Most such mistakes fail to compile, but the raw
     * first parameter accepts any provider.
     */
    public WishPagerFragment_MembersInjector(Provider provider, Provider<DeviceUser> deviceUserProvider, Provider<GlobalDispatcher> globalDispatcherProvider, Provider<CartModelProvider> cartModelProviderProvider, Provider<QATCUseCaseProvider> qatcUseCaseProviderProvider, Provider<BadgeDataStore> badgeDataStoreProvider, Provider<ResourceWrapper> resourceWrapperProvider, Provider<SdpModelProvider> sdpModelProviderProvider, Provider<PlpModelProvider> plpModelProviderProvider, Provider<UrlParamsBuilderProvider> urlParamsBuilderProviderProvider, Provider<CompositeDisposableHelper> compositeDisposableHelperProvider, Provider<WishPageConfiguration> wishPageConfigurationProvider, Provider<HandleBar> handleBarProvider, Provider<ICartService> cartServiceProvider, Provider<CartTooltipWrapper> cartTooltipWrapperProvider, Provider<ApplicationThemeProvider> applicationThemeProviderProvider) {
        this.provider = provider;
        this.deviceUserProvider = deviceUserProvider;
        this.globalDispatcherProvider = globalDispatcherProvider;
        this.cartModelProviderProvider = cartModelProviderProvider;
        this.qatcUseCaseProviderProvider = qatcUseCaseProviderProvider;
        this.badgeDataStoreProvider = badgeDataStoreProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
        this.sdpModelProviderProvider = sdpModelProviderProvider;
        this.plpModelProviderProvider = plpModelProviderProvider;
        this.urlParamsBuilderProviderProvider = urlParamsBuilderProviderProvider;
        this.compositeDisposableHelperProvider = compositeDisposableHelperProvider;
        this.wishPageConfigurationProvider = wishPageConfigurationProvider;
        this.handleBarProvider = handleBarProvider;
        this.cartServiceProvider = cartServiceProvider;
        this.cartTooltipWrapperProvider = cartTooltipWrapperProvider;
        this.applicationThemeProviderProvider = applicationThemeProviderProvider;
    }

    /**
     * Assignments happen one at a time. If a get call throws, fields written before it keep their
     * values and later ones are left untouched.
     */
    @Override
    public void injectMembers(WishPagerFragment fragment) {
        // Passes the provider itself. A dagger.internal.Provider is accepted by the
        // javax.inject.Provider parameter because the former is a subtype of the latter.
        injectProvider(fragment, this.provider);
        injectDeviceUser(fragment, this.deviceUserProvider.get());
        injectGlobalDispatcher(fragment, this.globalDispatcherProvider.get());
        injectCartModelProvider(fragment, this.cartModelProviderProvider.get());
        injectQATCUseCaseProvider(fragment, this.qatcUseCaseProviderProvider.get());
        injectBadgeDataStore(fragment, this.badgeDataStoreProvider.get());
        injectResourceWrapper(fragment, this.resourceWrapperProvider.get());
        injectSdpModelProvider(fragment, this.sdpModelProviderProvider.get());
        injectPlpModelProvider(fragment, this.plpModelProviderProvider.get());
        injectUrlParamsBuilderProvider(fragment, this.urlParamsBuilderProviderProvider.get());
        injectCompositeDisposableHelper(fragment, this.compositeDisposableHelperProvider.get());
        injectWishPageConfiguration(fragment, this.wishPageConfigurationProvider.get());
        injectHandleBar(fragment, this.handleBarProvider.get());
        injectCartService(fragment, this.cartServiceProvider.get());
        injectCartTooltipWrapper(fragment, this.cartTooltipWrapperProvider.get());
        injectApplicationThemeProvider(fragment, this.applicationThemeProviderProvider.get());
    }

    /**
     * Accepts any javax.inject.Provider, so a caller using this helper directly can supply a
     * standard provider. The fragment stores it unresolved.
     */
    public static void injectProvider(WishPagerFragment fragment, javax.inject.Provider provider) {
        fragment.provider = provider;
    }

    /**
     * Each helper like this one sets a single field with no null check, so it can also replace one
     * dependency on a fragment that was already injected. Direct assignment requires the field to
     * be visible in this package.
     */
    public static void injectDeviceUser(WishPagerFragment fragment, DeviceUser deviceUser) {
        fragment.deviceUser = deviceUser;
    }

    public static void injectGlobalDispatcher(WishPagerFragment fragment, GlobalDispatcher globalDispatcher) {
        fragment.globalDispatcher = globalDispatcher;
    }

    public static void injectCartModelProvider(WishPagerFragment fragment, CartModelProvider cartModelProvider) {
        fragment.cartModelProvider = cartModelProvider;
    }

    public static void injectQATCUseCaseProvider(WishPagerFragment fragment, QATCUseCaseProvider qatcUseCaseProvider) {
        fragment.qatcUseCaseProvider = qatcUseCaseProvider;
    }

    public static void injectBadgeDataStore(WishPagerFragment fragment, BadgeDataStore badgeDataStore) {
        fragment.badgeDataStore = badgeDataStore;
    }

    public static void injectResourceWrapper(WishPagerFragment fragment, ResourceWrapper resourceWrapper) {
        fragment.resourceWrapper = resourceWrapper;
    }

    public static void injectSdpModelProvider(WishPagerFragment fragment, SdpModelProvider sdpModelProvider) {
        fragment.sdpModelProvider = sdpModelProvider;
    }

    public static void injectPlpModelProvider(WishPagerFragment fragment, PlpModelProvider plpModelProvider) {
        fragment.plpModelProvider = plpModelProvider;
    }

    public static void injectUrlParamsBuilderProvider(WishPagerFragment fragment, UrlParamsBuilderProvider urlParamsBuilderProvider) {
        fragment.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    public static void injectCompositeDisposableHelper(WishPagerFragment fragment, CompositeDisposableHelper compositeDisposableHelper) {
        fragment.compositeDisposableHelper = compositeDisposableHelper;
    }

    public static void injectWishPageConfiguration(WishPagerFragment fragment, WishPageConfiguration wishPageConfiguration) {
        fragment.wishPageConfiguration = wishPageConfiguration;
    }

    public static void injectHandleBar(WishPagerFragment fragment, HandleBar handleBar) {
        fragment.handleBar = handleBar;
    }

    /**
     * The parameter is the ICartService interface, so the fragment field cartService must accept
     * that type.
     */
    public static void injectCartService(WishPagerFragment fragment, ICartService cartService) {
        fragment.cartService = cartService;
    }

    public static void injectCartTooltipWrapper(WishPagerFragment fragment, CartTooltipWrapper cartTooltipWrapper) {
        fragment.cartTooltipWrapper = cartTooltipWrapper;
    }

    /**
     * Called last by injectMembers; when it returns, all sixteen fragment fields have been
     * written.
     */
    public static void injectApplicationThemeProvider(WishPagerFragment fragment, ApplicationThemeProvider applicationThemeProvider) {
        fragment.applicationThemeProvider = applicationThemeProvider;
    }
}
