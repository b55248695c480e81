/*
 * Copies dependencies from Dagger providers into the detail activity's fields. injectMembers takes
 * one instance from each of the fifteen providers and passes it to a setter. The font-scale value
 * goes first, through the shared fragment-activity base's injector, and the fields declared for
 * this activity follow. The static setters write the activity's non-private fields directly, so
 * each can also be called alone with any value.
 */
package com.telvilia.mobile.domain.travel.ddp.activity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.EngModeWrapper;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CoupangDetailActivity_MembersInjector implements MembersInjector<CoupangDetailActivity> {
  /**
   * Every provider field below is read once per injectMembers call; its get() supplies the value
   * that the matching setter stores on the activity.
   */
  private Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private Provider<CartCountObserver> cartCountObserverProvider;

  private Provider<BadgeSharedPref> badgeSharedPrefProvider;

  private Provider<EngModeWrapper> engModeWrapperProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<PlpModelProvider> plpModelProvider;

  private Provider<ReviewModelProvider> reviewModelProvider;

  private Provider<CartModelProvider> cartModelProvider;

  private Provider<WishModelProvider> wishModelProvider;

  private Provider<UrlParamsBuilderProvider> urlParamsBuilderProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<FacebookLogger> facebookLoggerProvider;

  private Provider<NetworkUtilProvider> networkUtilProvider;

  private Provider<ABTestMap> abTestMapProvider;

  private Provider<HostUrlsProvider> hostUrlsProvider;

  /**
   * All setters run in one pass with nothing caught, so if a provider's get() throws, every field
   * after it in this sequence stays unset.
   */
  @Override
  public void injectMembers(CoupangDetailActivity instance) {
    // The font-scale field belongs to the shared base activity, so its setter lives in that base's
    // injector rather than in this class.
    BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectBadgeSharedPref(instance, badgeSharedPrefProvider.get());
    injectEngModeWrapper(instance, engModeWrapperProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    // The four model providers for listing, review, cart and wish are set as a group; each is an
    // independent field, so their order here only matters if a get() throws.
    injectPlpModelProvider(instance, plpModelProvider.get());
    injectReviewModelProvider(instance, reviewModelProvider.get());
    injectCartModelProvider(instance, cartModelProvider.get());
    injectWishModelProvider(instance, wishModelProvider.get());
    injectUrlParamsBuilderProvider(instance, urlParamsBuilderProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectFacebookLogger(instance, facebookLoggerProvider.get());
    injectNetworkUtilProvider(instance, networkUtilProvider.get());
    injectAbTestMap(instance, abTestMapProvider.get());
    injectHostUrlsProvider(instance, hostUrlsProvider.get());
  }

  /**
   * Each static setter below only assigns the given value to the same-named activity field; a null
   * argument is stored as null without any check.
   */
  public static void injectAbTestMap(CoupangDetailActivity instance, ABTestMap abTestMap) {
    instance.abTestMap = abTestMap;
  }

  public static void injectBadgeSharedPref(CoupangDetailActivity instance,
      BadgeSharedPref badgeSharedPref) {
    instance.badgeSharedPref = badgeSharedPref;
  }

  public static void injectCartCountObserver(CoupangDetailActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectCartModelProvider(CoupangDetailActivity instance,
      CartModelProvider cartModelProvider) {
    instance.cartModelProvider = cartModelProvider;
  }

  /**
   * The device user is stored like the others, as the exact object the provider returned, with no
   * copy made here.
   */
  public static void injectDeviceUser(CoupangDetailActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectEngModeWrapper(CoupangDetailActivity instance, EngModeWrapper engModeWrapper) {
    instance.engModeWrapper = engModeWrapper;
  }

  public static void injectFacebookLogger(CoupangDetailActivity instance,
      FacebookLogger facebookLogger) {
    instance.facebookLogger = facebookLogger;
  }

  /**
   * The host URL setter is the last one injectMembers calls, so this field is filled only after
   * every earlier provider has succeeded.
   */
  public static void injectHostUrlsProvider(CoupangDetailActivity instance,
      HostUrlsProvider hostUrlsProvider) {
    instance.hostUrlsProvider = hostUrlsProvider;
  }

  public static void injectNetworkUtilProvider(CoupangDetailActivity instance,
      NetworkUtilProvider networkUtilProvider) {
    instance.networkUtilProvider = networkUtilProvider;
  }

  public static void injectPlpModelProvider(CoupangDetailActivity instance,
      PlpModelProvider plpModelProvider) {
    instance.plpModelProvider = plpModelProvider;
  }

  public static void injectReviewModelProvider(CoupangDetailActivity instance,
      ReviewModelProvider reviewModelProvider) {
    instance.reviewModelProvider = reviewModelProvider;
  }

  public static void injectTitleBarBuilder(CoupangDetailActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectUrlParamsBuilderProvider(CoupangDetailActivity instance,
      UrlParamsBuilderProvider urlParamsBuilderProvider) {
    instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
  }

  public static void injectWishModelProvider(CoupangDetailActivity instance,
      WishModelProvider wishModelProvider) {
    instance.wishModelProvider = wishModelProvider;
  }
}
