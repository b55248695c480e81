/*
 * Builds ReviewModelProviderImpl for Dagger from eleven stored providers. Each get() resolves
 * seven of them to instances and passes the other four along unresolved, so the review model
 * provider decides when to obtain those objects. newInstance does the construction and can also be
 * called directly with ready values. The factory keeps no state beyond its providers, and every
 * get() calls the constructor again.
 */
package com.telvilia.mobile.domain.review.di.provider;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewModelProviderImpl_Factory implements Factory<ReviewModelProviderImpl> {
  private final Provider<ReferrerStore> referrerStoreProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<CoupangNetwork> coupangNetworkProvider;

  private final Provider<NetworkUtilProvider> networkUtilProvider;

  private final Provider<GlobalDispatcher> globalDispatcherProvider;

  /**
   * Raw-typed provider that get() never resolves; it reaches ReviewModelProviderImpl as a
   * provider, so its value is obtained only when that class asks.
   */
  private final Provider reviewListRemoteIntentBuilderProvider;

  /**
   * Passed through unresolved, like reviewListRemoteIntentBuilderProvider.
   */
  private final Provider imageDetailRemoteIntentBuilderProvider;

  private final Provider<ProductDetailPageDispatcher> productDetailPageDispatcherProvider;

  /**
   * Also passed through unresolved, in the ninth constructor position.
   */
  private final Provider sdpRemoteIntentBuilderProvider;

  /**
   * Also passed through unresolved, in the tenth constructor position.
   */
  private final Provider purchaseRemoteIntentBuilderProvider;

  private final Provider<MemberManager> memberManagerProvider;

  /**
   * Parameter order mirrors newInstance and the ReviewModelProviderImpl constructor; the raw-typed
   * providers sit in positions six, seven, nine and ten, and swapping two of them would still
   * compile.
   */
  public ReviewModelProviderImpl_Factory(Provider<ReferrerStore> referrerStoreProvider,
      Provider<DeviceUser> deviceUserProvider, Provider<CoupangNetwork> coupangNetworkProvider,
      Provider<NetworkUtilProvider> networkUtilProvider,
      Provider<GlobalDispatcher> globalDispatcherProvider,
      Provider reviewListRemoteIntentBuilderProvider,
      Provider imageDetailRemoteIntentBuilderProvider,
      Provider<ProductDetailPageDispatcher> productDetailPageDispatcherProvider,
      Provider sdpRemoteIntentBuilderProvider,
      Provider purchaseRemoteIntentBuilderProvider,
      Provider<MemberManager> memberManagerProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.coupangNetworkProvider = coupangNetworkProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.globalDispatcherProvider = globalDispatcherProvider;
    this.reviewListRemoteIntentBuilderProvider = reviewListRemoteIntentBuilderProvider;
    this.imageDetailRemoteIntentBuilderProvider = imageDetailRemoteIntentBuilderProvider;
    this.productDetailPageDispatcherProvider = productDetailPageDispatcherProvider;
    this.sdpRemoteIntentBuilderProvider = sdpRemoteIntentBuilderProvider;
    this.purchaseRemoteIntentBuilderProvider = purchaseRemoteIntentBuilderProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public ReviewModelProviderImpl get() {
    // Calls get() on the seven typed providers on every call, so each may create its dependency
    // then; the four raw providers are handed over as they are.
    return newInstance(referrerStoreProvider.get(), deviceUserProvider.get(), coupangNetworkProvider.get(), networkUtilProvider.get(), globalDispatcherProvider.get(), reviewListRemoteIntentBuilderProvider, imageDetailRemoteIntentBuilderProvider, productDetailPageDispatcherProvider.get(), sdpRemoteIntentBuilderProvider, purchaseRemoteIntentBuilderProvider, memberManagerProvider.get());
  }

  /**
   * The four builder parameters are declared as javax.inject.Provider, so direct callers pass
   * providers rather than built values.
   */
  public static ReviewModelProviderImpl newInstance(ReferrerStore referrerStore,
      DeviceUser deviceUser, CoupangNetwork coupangNetwork, NetworkUtilProvider networkUtilProvider,
      GlobalDispatcher globalDispatcher,
      javax.inject.Provider reviewListRemoteIntentBuilderProvider,
      javax.inject.Provider imageDetailRemoteIntentBuilderProvider,
      ProductDetailPageDispatcher productDetailPageDispatcher,
      javax.inject.Provider sdpRemoteIntentBuilderProvider,
      javax.inject.Provider purchaseRemoteIntentBuilderProvider,
      MemberManager memberManager) {
    return new ReviewModelProviderImpl(referrerStore, deviceUser, coupangNetwork, networkUtilProvider, globalDispatcher, reviewListRemoteIntentBuilderProvider, imageDetailRemoteIntentBuilderProvider, productDetailPageDispatcher, sdpRemoteIntentBuilderProvider, purchaseRemoteIntentBuilderProvider, memberManager);
  }
}
