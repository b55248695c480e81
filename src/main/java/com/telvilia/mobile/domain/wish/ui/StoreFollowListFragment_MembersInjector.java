/*
 * Fills four dependency fields of a StoreFollowListFragment for Dagger. The constructor keeps the
 * providers; injectMembers later calls get on each in a fixed order and passes the result to a
 * static helper that assigns one fragment field.
 */
package com.telvilia.mobile.domain.wish.ui;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory;
import com.telvilia.mobile.domain.wish.log.SellerFollowListLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreFollowListFragment_MembersInjector implements MembersInjector<StoreFollowListFragment> {
    private Provider<SchemeHandler> schemeHandlerProvider;
    private Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider;
    private Provider<CoupangNetwork> coupangNetworkProvider;
    private Provider<SellerFollowListLogger> sellerFollowListLoggerProvider;

    /**
     * Stores the four providers without checking them, so a null one fails only when injectMembers
     * calls its get.
     */
    public StoreFollowListFragment_MembersInjector(Provider<SchemeHandler> schemeHandlerProvider, Provider<CommonListAdapterFactory> commonListAdapterFactoryProvider, Provider<CoupangNetwork> coupangNetworkProvider, Provider<SellerFollowListLogger> sellerFollowListLoggerProvider) {
        this.schemeHandlerProvider = schemeHandlerProvider;
        this.commonListAdapterFactoryProvider = commonListAdapterFactoryProvider;
        this.coupangNetworkProvider = coupangNetworkProvider;
        this.sellerFollowListLoggerProvider = sellerFollowListLoggerProvider;
    }

    /**
     * Assigns schemeHandler first, then commonListAdapterFactory, then the remaining two fields.
     * If any get throws, the later fields stay unwritten while the earlier ones keep their new
     * values.
     */
    @Override
    public void injectMembers(StoreFollowListFragment fragment) {
        injectSchemeHandler(fragment, this.schemeHandlerProvider.get());
        injectCommonListAdapterFactory(fragment, this.commonListAdapterFactoryProvider.get());
        injectCoupangNetwork(fragment, this.coupangNetworkProvider.get());
        injectSellerFollowListLogger(fragment, this.sellerFollowListLoggerProvider.get());
    }

    /**
     * The static helpers assign directly, so the fragment fields must be reachable from this
     * package. Each helper can also be called alone to set one dependency, with no null check.
     */
    public static void injectCommonListAdapterFactory(StoreFollowListFragment fragment, CommonListAdapterFactory commonListAdapterFactory) {
        fragment.commonListAdapterFactory = commonListAdapterFactory;
    }

    public static void injectCoupangNetwork(StoreFollowListFragment fragment, CoupangNetwork coupangNetwork) {
        fragment.coupangNetwork = coupangNetwork;
    }

    public static void injectSchemeHandler(StoreFollowListFragment fragment, SchemeHandler schemeHandler) {
        fragment.schemeHandler = schemeHandler;
    }

    public static void injectSellerFollowListLogger(StoreFollowListFragment fragment, SellerFollowListLogger sellerFollowListLogger) {
        fragment.sellerFollowListLogger = sellerFollowListLogger;
    }
}
