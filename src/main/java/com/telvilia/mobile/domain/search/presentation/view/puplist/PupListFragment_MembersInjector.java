/*
 * Dagger members injector that fills thirteen fields of PupListFragment. injectMembers pulls a
 * value from each provider in a fixed order and passes it to a matching static setter. Every
 * setter writes one fragment field directly, and several field names differ from the setter and
 * type names. The one exception is the cart intent builder, which receives the provider object
 * itself.
 */
package com.telvilia.mobile.domain.search.presentation.view.puplist;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.configuration.LayoutMapConfigurationStore;
import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.template.LegoDOMConfig;
import com.telvilia.mobile.commonui.widget.HorizontalSectionViewScrollPositionUIController;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.domain.search.presentation.resource.SearchStringResources;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PupListFragment_MembersInjector implements MembersInjector<PupListFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<CommonListAdapter> commonListAdapterProvider;

  private Provider<HorizontalSectionViewScrollPositionUIController> horizontalSectionViewScrollPositionUIControllerProvider;

  private Provider<ProductDetailPageDispatcher> productDetailPageDispatcherProvider;

  private Provider<SearchStringResources> searchStringResourcesProvider;

  /**
   * Raw provider with no type argument. It is handed over whole instead of being resolved with
   * get().
   */
  private Provider javaxProvider;

  private Provider<LayoutMapConfigurationStore> layoutMapConfigurationStoreProvider;

  private Provider<DefaultLayoutMapRepository> defaultLayoutMapRepositoryProvider;

  private Provider<LegoDOMConfig> legoDOMConfigProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  private Provider<DeviceUser> deviceUserProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  /**
   * Each get() call happens here at injection time, in the listed order. Only the javax-typed
   * field is left for the fragment to resolve later.
   */
  @Override
  public void injectMembers(PupListFragment instance) {
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectCommonListAdapter(instance, commonListAdapterProvider.get());
    injectHorizontalSectionViewScrollPositionUIController(instance, horizontalSectionViewScrollPositionUIControllerProvider.get());
    injectProductDetailPageDispatcher(instance, productDetailPageDispatcherProvider.get());
    injectSearchStringResources(instance, searchStringResourcesProvider.get());
    // Passes the provider, not a value, so the fragment can call get() on
    // cartActivityRemoteIntentBuilder whenever it needs a builder.
    injectJavax(instance, javaxProvider);
    injectLayoutMapConfigurationStore(instance, layoutMapConfigurationStoreProvider.get());
    injectDefaultLayoutMapRepository(instance, defaultLayoutMapRepositoryProvider.get());
    injectLegoDOMConfig(instance, legoDOMConfigProvider.get());
    injectCrashlytics(instance, crashlyticsWrapperProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectExposurePresenter(instance, exposurePresenterProvider.get());
  }

  /**
   * Each static setter assigns straight to a fragment field, so these fields must stay
   * non-private.
   */
  public static void injectTitleBarBuilder(PupListFragment instance, TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  /**
   * The CommonListAdapter lands in the field named listAdapter, not one named after the type.
   */
  public static void injectCommonListAdapter(PupListFragment instance, CommonListAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }

  /**
   * The scroll position controller is stored in the field scrollPositionHelper.
   */
  public static void injectHorizontalSectionViewScrollPositionUIController(
      PupListFragment instance, HorizontalSectionViewScrollPositionUIController scrollPositionHelper) {
    instance.scrollPositionHelper = scrollPositionHelper;
  }

  public static void injectProductDetailPageDispatcher(PupListFragment instance,
      ProductDetailPageDispatcher productDetailPageDispatcher) {
    instance.productDetailPageDispatcher = productDetailPageDispatcher;
  }

  public static void injectSearchStringResources(PupListFragment instance,
      SearchStringResources searchStringResources) {
    instance.searchStringResources = searchStringResources;
  }

  /**
   * Takes a javax.inject.Provider and stores it as cartActivityRemoteIntentBuilder; the field
   * holds a provider, not a builder instance.
   */
  public static void injectJavax(PupListFragment instance,
      javax.inject.Provider cartActivityRemoteIntentBuilder) {
    instance.cartActivityRemoteIntentBuilder = cartActivityRemoteIntentBuilder;
  }

  public static void injectLayoutMapConfigurationStore(PupListFragment instance,
      LayoutMapConfigurationStore layoutMapConfigurationStore) {
    instance.layoutMapConfigurationStore = layoutMapConfigurationStore;
  }

  /**
   * A DefaultLayoutMapRepository is stored in the field named defaultLayoutMapStore.
   */
  public static void injectDefaultLayoutMapRepository(PupListFragment instance,
      DefaultLayoutMapRepository defaultLayoutMapStore) {
    instance.defaultLayoutMapStore = defaultLayoutMapStore;
  }

  public static void injectLegoDOMConfig(PupListFragment instance, LegoDOMConfig legoDOMConfig) {
    instance.legoDOMConfig = legoDOMConfig;
  }

  /**
   * The CrashlyticsWrapper goes into the field crashlytics.
   */
  public static void injectCrashlytics(PupListFragment instance, CrashlyticsWrapper crashlytics) {
    instance.crashlytics = crashlytics;
  }

  public static void injectDeviceUser(PupListFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectSchemeHandler(PupListFragment instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectExposurePresenter(PupListFragment instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }
}
