/*
 * Fills six dependency fields of a ServiceSelectionFragmentNew from Dagger providers.
 * injectMembers takes one value from each provider and passes it to the matching static setter,
 * which assigns the field directly. Every setter it uses is defined in this class, and no other
 * injector is called. The setters keep no state and are public, so each can also be used on its
 * own.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.intro.common.region.MarketPreferenceInitializer;
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider;
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ServiceSelectionFragmentNew_MembersInjector implements MembersInjector<ServiceSelectionFragmentNew> {
  /**
   * Each provider backs one setter call. Its get() runs once per injectMembers call, and the
   * binding's scope decides whether repeated injections share an object.
   */
  private Provider<TabMenuHelper> tabMenuHelperProvider;

  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<RegionBehaviorProvider> regionBehaviorProvider;

  private Provider<LocaleBehaviorProvider> localeBehaviorProvider;

  private Provider<MarketPreferenceInitializer> marketPreferenceInitializerProvider;

  private Provider<DeviceUser> deviceUserProvider;

  /**
   * The order is fixed: tab menu, title bar, region, locale, market preference, then device user.
   * A provider that throws stops the sequence, so the later fields stay unset or keep their
   * earlier values.
   */
  @Override
  public void injectMembers(final ServiceSelectionFragmentNew instance) {
    ServiceSelectionFragmentNew_MembersInjector.injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    ServiceSelectionFragmentNew_MembersInjector.injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    ServiceSelectionFragmentNew_MembersInjector.injectRegionBehaviorProvider(instance, regionBehaviorProvider.get());
    ServiceSelectionFragmentNew_MembersInjector.injectLocaleBehaviorProvider(instance, localeBehaviorProvider.get());
    ServiceSelectionFragmentNew_MembersInjector.injectMarketPreferenceInitializer(instance, marketPreferenceInitializerProvider.get());
    ServiceSelectionFragmentNew_MembersInjector.injectDeviceUser(instance, deviceUserProvider.get());
  }

  /**
   * Writes without a null check; the target field must be non-private for this assignment from
   * another class to compile.
   */
  public static void injectDeviceUser(final ServiceSelectionFragmentNew instance, final DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectLocaleBehaviorProvider(final ServiceSelectionFragmentNew instance,
      final LocaleBehaviorProvider localeBehaviorProvider) {
    instance.localeBehaviorProvider = localeBehaviorProvider;
  }

  /**
   * Stores the initializer only; no market preference is initialized during injection.
   */
  public static void injectMarketPreferenceInitializer(final ServiceSelectionFragmentNew instance,
      final MarketPreferenceInitializer marketPreferenceInitializer) {
    instance.marketPreferenceInitializer = marketPreferenceInitializer;
  }

  public static void injectRegionBehaviorProvider(final ServiceSelectionFragmentNew instance,
      final RegionBehaviorProvider regionBehaviorProvider) {
    instance.regionBehaviorProvider = regionBehaviorProvider;
  }

  public static void injectTabMenuHelper(final ServiceSelectionFragmentNew instance,
      final TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectTitleBarBuilder(final ServiceSelectionFragmentNew instance,
      final TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }
}
