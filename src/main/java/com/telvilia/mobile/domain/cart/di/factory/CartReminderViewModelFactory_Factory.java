/*
 * Creates CartReminderViewModelFactory from seven dependencies. get() resolves every provider once
 * per call, in the constructor's order, and passes the results to newInstance, which does nothing
 * but invoke the constructor. Because get() asks the providers again on each call, whether two
 * calls share the same network, preference or Gson objects depends on how those bindings are
 * scoped, not on this class.
 */
package com.telvilia.mobile.domain.cart.di.factory;

import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase;
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface;
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil;
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class CartReminderViewModelFactory_Factory implements Factory<CartReminderViewModelFactory> {
    private Provider<NovaUpdateLayoutMapConfigurationStoreUseCase> layoutMapStoreUseCaseProvider;
    private Provider<CommonGsonProvider> gsonProvider;
    private Provider<CartUrlMigrateUtil> utilProvider;
    private Provider<InterstitialLandingHelper> helperProvider;
    private Provider<CoupangNetwork> networkProvider;
    private Provider<CrashlyticsWrapper> wrapperProvider;
    private Provider<CartSharedPrefInterface> sharedPrefProvider;

    @Override
    public CartReminderViewModelFactory get() {
        // Argument order follows newInstance, not field order. For example, the layout-map use
        // case is the first field but the last argument, and the Gson provider, the second field,
        // goes sixth.
        return newInstance(this.utilProvider.get(), this.helperProvider.get(), this.networkProvider.get(), this.wrapperProvider.get(), this.sharedPrefProvider.get(), this.gsonProvider.get(), this.layoutMapStoreUseCaseProvider.get());
    }

    /**
     * Static entry point that takes already-resolved dependencies. Each of the seven parameter
     * types is distinct, so the compiler rejects a call with the arguments in the wrong order.
     */
    public static CartReminderViewModelFactory newInstance(CartUrlMigrateUtil cartUrlMigrateUtil, InterstitialLandingHelper interstitialLandingHelper, CoupangNetwork coupangNetwork, CrashlyticsWrapper crashlyticsWrapper, CartSharedPrefInterface cartSharedPrefInterface, CommonGsonProvider commonGsonProvider, NovaUpdateLayoutMapConfigurationStoreUseCase novaUpdateLayoutMapConfigurationStoreUseCase) {
        CartReminderViewModelFactory cartReminderViewModelFactory = new CartReminderViewModelFactory(cartUrlMigrateUtil, interstitialLandingHelper, coupangNetwork, crashlyticsWrapper, cartSharedPrefInterface, commonGsonProvider, novaUpdateLayoutMapConfigurationStoreUseCase);
        return cartReminderViewModelFactory;
    }
}
