/*
 * Field injector for WishPagerActivity. injectMembers pulls one instance from each provider, casts
 * it to the expected type and writes it into the activity. The font scale provider goes through
 * the base-class injector; the rest go through this class's static setters, which assign the
 * package-private fields directly. The static setters can also be called alone to set a single
 * field.
 */
package com.telvilia.mobile.domain.wish;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WishPagerActivity_MembersInjector implements MembersInjector<WishPagerActivity> {
  private Provider fontScaleProvider;

  private Provider cartCountObserverProvider;

  private Provider deviceUserProvider;

  private Provider globalDispatcherProvider;

  private Provider memberManagerProvider;

  private Provider tabMenuHelperProvider;

  private Provider themeProviderProvider;

  /**
   * The provider fields are raw, so each get() result is cast; a provider that returns the wrong
   * type fails here with a ClassCastException.
   */
  @Override
  public void injectMembers(WishPagerActivity instance) {
    // The inherited font scale field is set first through BaseFragmentActivity_MembersInjector,
    // then the fields declared on WishPagerActivity.
    BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, (FontScaleInfoProvider) fontScaleProvider.get());
    injectCartCountObserver(instance, (CartCountObserver) cartCountObserverProvider.get());
    injectDeviceUser(instance, (DeviceUser) deviceUserProvider.get());
    injectGlobalDispatcher(instance, (GlobalDispatcher) globalDispatcherProvider.get());
    injectMemberManager(instance, (MemberManager) memberManagerProvider.get());
    injectTabMenuHelper(instance, (TabMenuHelper) tabMenuHelperProvider.get());
    injectThemeProvider(instance, (ApplicationThemeProvider) themeProviderProvider.get());
  }

  public static void injectCartCountObserver(WishPagerActivity instance,
      CartCountObserver cartCountObserver) {
    // A plain field write with no null check, so a null observer is stored as it is.
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectDeviceUser(WishPagerActivity instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectGlobalDispatcher(WishPagerActivity instance,
      GlobalDispatcher globalDispatcher) {
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectMemberManager(WishPagerActivity instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectTabMenuHelper(WishPagerActivity instance, TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectThemeProvider(WishPagerActivity instance,
      ApplicationThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
