/*
 * Fills eight fields of a NotificationCenterFragment with objects taken from providers given at
 * construction, covering title bar building, scheme handling, notification logging, home models,
 * the user, member management, tab menus and font scaling. injectMembers asks each provider once
 * per call and passes the result to a matching static setter that writes the field directly.
 * Fields are set in the same order as the constructor parameters. Each setter can also be called
 * alone to set one field with an object the caller already holds.
 */
package com.telvilia.mobile.domain.notification.view;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.home.common.module.HomeModelProvider;
import com.telvilia.mobile.domain.notification.model.interactor.INotificationLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationCenterFragment_MembersInjector implements MembersInjector<NotificationCenterFragment> {
  private final Provider<TitleBarBuilder> titleBarBuilderProvider;

  private final Provider<SchemeHandler> schemeHandlerProvider;

  private final Provider<INotificationLogInteractor> notificationLogInteractorProvider;

  private final Provider<HomeModelProvider> homeModelProviderProvider;

  private final Provider<DeviceUser> deviceUserProvider;

  private final Provider<MemberManager> memberManagerProvider;

  private final Provider<TabMenuHelper> tabMenuHelperProvider;

  private final Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider;

  /**
   * The arguments are stored unchanged. No provider is asked for anything until injectMembers
   * runs, so building this injector creates no dependency.
   */
  public NotificationCenterFragment_MembersInjector(
      Provider<TitleBarBuilder> titleBarBuilderProvider,
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<INotificationLogInteractor> notificationLogInteractorProvider,
      Provider<HomeModelProvider> homeModelProviderProvider,
      Provider<DeviceUser> deviceUserProvider, Provider<MemberManager> memberManagerProvider,
      Provider<TabMenuHelper> tabMenuHelperProvider,
      Provider<FontScaleInfoProvider> fontScaleInfoProviderProvider) {
    this.titleBarBuilderProvider = titleBarBuilderProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.notificationLogInteractorProvider = notificationLogInteractorProvider;
    this.homeModelProviderProvider = homeModelProviderProvider;
    this.deviceUserProvider = deviceUserProvider;
    this.memberManagerProvider = memberManagerProvider;
    this.tabMenuHelperProvider = tabMenuHelperProvider;
    this.fontScaleInfoProviderProvider = fontScaleInfoProviderProvider;
  }

  @Override
  public void injectMembers(NotificationCenterFragment instance) {
    // Each get() happens just before its own assignment. If one provider throws, the fields before
    // it are already set and those after it stay unset.
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectNotificationLogInteractor(instance, notificationLogInteractorProvider.get());
    injectHomeModelProvider(instance, homeModelProviderProvider.get());
    injectDeviceUser(instance, deviceUserProvider.get());
    injectMemberManager(instance, memberManagerProvider.get());
    injectTabMenuHelper(instance, tabMenuHelperProvider.get());
    injectFontScaleInfoProvider(instance, fontScaleInfoProviderProvider.get());
  }

  public static void injectTitleBarBuilder(NotificationCenterFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectSchemeHandler(NotificationCenterFragment instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectNotificationLogInteractor(NotificationCenterFragment instance,
      INotificationLogInteractor notificationLogInteractor) {
    instance.notificationLogInteractor = notificationLogInteractor;
  }

  public static void injectHomeModelProvider(NotificationCenterFragment instance,
      HomeModelProvider homeModelProvider) {
    instance.homeModelProvider = homeModelProvider;
  }

  /**
   * Like the other seven setters, this assigns without any null check, so passing null leaves the
   * field null.
   */
  public static void injectDeviceUser(NotificationCenterFragment instance, DeviceUser deviceUser) {
    instance.deviceUser = deviceUser;
  }

  public static void injectMemberManager(NotificationCenterFragment instance,
      MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectTabMenuHelper(NotificationCenterFragment instance,
      TabMenuHelper tabMenuHelper) {
    instance.tabMenuHelper = tabMenuHelper;
  }

  /**
   * This is the same type that the activity injector sets on NotificationCenterActivity; here it
   * goes into the fragment's own field.
   */
  public static void injectFontScaleInfoProvider(NotificationCenterFragment instance,
      FontScaleInfoProvider fontScaleInfoProvider) {
    instance.fontScaleInfoProvider = fontScaleInfoProvider;
  }
}
