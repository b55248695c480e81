/*
 * Sets the injectable fields of a PurchaseDoneActivity from fifteen providers. injectMembers first
 * fills the two fields of the common base activity through that type's injector. It then sets the
 * activity's own thirteen fields in a fixed order, calling get() on each provider once per pass.
 * Each public static setter writes one field with a plain assignment, so it stores whatever it is
 * given, null included, and lets other generated code set a single field.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.purchase;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.logger.util.CampaignLogProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.checkout.data.sharedpref.PaymentSharedPreference;
import com.telvilia.mobile.domain.home.common.deeplink.MainRemoteIntentBuilder;
import com.telvilia.mobile.payment.common.module.RocketPayModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PurchaseDoneActivity_MembersInjector implements MembersInjector<PurchaseDoneActivity> {
  /**
   * Feeds the base activity's validator field; this injector has no validator setter for the
   * activity itself.
   */
  private Provider<IntentValidator> intentValidatorProvider;

  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  /**
   * Supplies the crash wrapper that the activity uses to log failures while recording its
   * referrer.
   */
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  /**
   * Fills the referrerStore field, while the activity's referrer recording goes through
   * referrerStoreLazy, which this injector does not set.
   */
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<ResourceWrapper> resourceWrapperProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  /**
   * createPresenter later uses the cart model provider both for the error handler and for a new
   * cart handler.
   */
  private Provider<CartModelProvider> cartModelProvider;

  private Provider<MainRemoteIntentBuilder> mainRemoteIntentBuilderProvider;

  private Provider<RocketPayModelProvider> rocketPayModelProvider;

  /**
   * Along with the rocketPayModelProvider, network util, AB test map and host URL providers, this
   * feeds the presenter's remote log interactor.
   */
  private Provider<CampaignLogProvider> campaignLogProvider;

  /**
   * Combined with the referrer store and device user to build the presenter's shared data store.
   */
  private Provider<PaymentSharedPreference> paymentSharedPreferenceProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  /**
   * A plain assignment with no checks, and the same holds for every setter below.
   */
  public static void injectABTestMap(PurchaseDoneActivity instance, ABTestMap aBTestMap) {
    instance.abTestMap = aBTestMap;
  }

  public static void injectCampaignLogProvider(PurchaseDoneActivity instance,
      CampaignLogProvider campaignLogProvider) {
    instance.campaignLogProvider = campaignLogProvider;
  }

  public static void injectCartModelProvider(PurchaseDoneActivity instance,
      CartModelProvider cartModelProvider) {
    instance.cartModelProvider = cartModelProvider;
  }

  public static void injectCrashlyticsWrapper(PurchaseDoneActivity instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectDeviceUser(PurchaseDoneActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectHostUrlsProvider(PurchaseDoneActivity instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  public static void injectMainRemoteIntentBuilder(PurchaseDoneActivity instance,
      MainRemoteIntentBuilder mainRemoteIntentBuilder) {
    instance.mainRemoteIntentBuilder = mainRemoteIntentBuilder;
  }

  public static void injectNetworkUtilProvider(PurchaseDoneActivity instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  public static void injectPaymentSharedPreference(PurchaseDoneActivity instance,
      PaymentSharedPreference paymentSharedPreference) {
    instance.paymentSharedPreference = paymentSharedPreference;
  }

  public static void injectReferrerStore(PurchaseDoneActivity instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectResourceWrapper(PurchaseDoneActivity instance,
      ResourceWrapper resourceWrapper) {
    instance.resourceWrapper = resourceWrapper;
  }

  public static void injectRocketPayModelProvider(PurchaseDoneActivity instance,
      RocketPayModelProvider rocketPayModelProvider) {
    instance.rocketPayModelProvider = rocketPayModelProvider;
  }

  public static void injectTitleBarBuilder(PurchaseDoneActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  @Override
  public void injectMembers(PurchaseDoneActivity instance) {
    // Base activity fields come first, through CommonActivity's injector, before this activity's
    // own fields.
    CommonActivity_MembersInjector.injectIntentValidator(instance, intentValidatorProvider.get());
    CommonActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    // Each get() runs once per injection; whether the object is shared or new depends on its
    // binding.
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectResourceWrapper(instance, resourceWrapperProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCartModelProvider(instance, cartModelProvider.get());
    injectMainRemoteIntentBuilder(instance, mainRemoteIntentBuilderProvider.get());
    injectRocketPayModelProvider(instance, rocketPayModelProvider.get());
    injectCampaignLogProvider(instance, campaignLogProvider.get());
    injectPaymentSharedPreference(instance, paymentSharedPreferenceProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProvider.get());
    injectABTestMap(instance, abTestMapProvider.get());
    // After this last assignment every field that createPresenter reads has been set, so the
    // presenter must not be created before injection finishes.
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
  }
}
