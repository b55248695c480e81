/*
 * Dagger members injector for RecentlyViewedActivity. It keeps one Provider per dependency, and
 * injectMembers takes a value from each one and writes it into the activity. The font scale
 * provider is set through the base activity's injector. The four fields declared on
 * RecentlyViewedActivity are set through static helpers, which can also be called one at a time.
 */
package com.telvilia.mobile.domain.recentlyviewed;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class RecentlyViewedActivity_MembersInjector implements MembersInjector<RecentlyViewedActivity> {
  /**
   * This dependency belongs to the base activity, so BaseFragmentActivity_MembersInjector sets it
   * instead of a helper in this class.
   */
  private final Provider<FontScaleInfoProvider> fontScaleInfoProvider;

  private final Provider<CartCountObserver> cartCountObserverProvider;

  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<ApplicationThemeProvider> applicationThemeProviderProvider;

  public RecentlyViewedActivity_MembersInjector(
      Provider<FontScaleInfoProvider> fontScaleInfoProvider,
      Provider<CartCountObserver> cartCountObserverProvider,
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<ApplicationThemeProvider> applicationThemeProviderProvider) {
    this.fontScaleInfoProvider = fontScaleInfoProvider;
    this.cartCountObserverProvider = cartCountObserverProvider;
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.applicationThemeProviderProvider = applicationThemeProviderProvider;
  }

  @Override
  public void injectMembers(RecentlyViewedActivity instance) {
    // Sets the base-class field first and the subclass fields after it. Each get may return a new
    // object or a shared one, depending on the scope of the binding.
    BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, fontScaleInfoProvider.get());
    injectCartCountObserver(instance, cartCountObserverProvider.get());
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectApplicationThemeProvider(instance, applicationThemeProviderProvider.get());
  }

  /**
   * The static helpers assign fields directly, so those fields must not be private: two are public
   * and two are package-private in this package.
   */
  public static void injectCartCountObserver(RecentlyViewedActivity instance,
      CartCountObserver cartCountObserver) {
    instance.cartCountObserver = cartCountObserver;
  }

  public static void injectTitleBarBuilder(RecentlyViewedActivity instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectTabMenuHelper(RecentlyViewedActivity instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  public static void injectApplicationThemeProvider(RecentlyViewedActivity instance,
      ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }
}
