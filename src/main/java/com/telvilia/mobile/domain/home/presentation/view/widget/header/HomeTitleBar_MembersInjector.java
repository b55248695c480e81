/*
 * Fills HomeTitleBar's eight dependency fields. injectMembers takes one object from each Provider,
 * casts it to the field's type and passes it to the matching static setter, which writes the field
 * directly. The fields must therefore be visible from this package. Each static setter can also be
 * called on its own to set a single field.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget.header;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.LocalSessionManager;
import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference;
import com.telvilia.mobile.domain.home.monitoring.logger.HomeHeaderLogger;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class HomeTitleBar_MembersInjector implements MembersInjector<HomeTitleBar> {
  private Provider countBadgeHandlerProvider;

  private Provider schemeHandlerProvider;

  private Provider memberManagerProvider;

  private Provider gnbBehaviorProvider;

  private Provider exposurePresenterProvider;

  private Provider homeHeaderLoggerProvider;

  private Provider localSessionManagerProvider;

  private Provider homeSharedPreferenceProvider;

  /**
   * Fields are set in provider order, from the badge handler first to the shared preference last.
   * get is called once per field per injection. If a get call throws, injection stops and the
   * later fields stay unset.
   */
  @Override
  public void injectMembers(HomeTitleBar instance) {
    // The Provider fields are raw, so each result is cast. A value of the wrong type fails here
    // with ClassCastException before any later field is written.
    injectCountBadgeHandler(instance, (CountBadgeHandler) countBadgeHandlerProvider.get());
    injectSchemeHandler(instance, (SchemeHandler) schemeHandlerProvider.get());
    injectMemberManager(instance, (MemberManager) memberManagerProvider.get());
    injectGnbBehavior(instance, (GnbBehavior) gnbBehaviorProvider.get());
    injectExposurePresenter(instance, (ExposurePresenter) exposurePresenterProvider.get());
    injectHomeHeaderLogger(instance, (HomeHeaderLogger) homeHeaderLoggerProvider.get());
    injectLocalSessionManager(instance, (LocalSessionManager) localSessionManagerProvider.get());
    injectHomeSharedPreference(instance, (HomeSharedPreference) homeSharedPreferenceProvider.get());
  }

  public static void injectGnbBehavior(HomeTitleBar instance, GnbBehavior gnbBehavior) {
    // Plain assignment with no null check, so passing null clears the field.
    instance.gnbBehavior = gnbBehavior;
  }

  public static void injectSchemeHandler(HomeTitleBar instance, SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectMemberManager(HomeTitleBar instance, MemberManager memberManager) {
    instance.memberManager = memberManager;
  }

  public static void injectExposurePresenter(HomeTitleBar instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }

  public static void injectCountBadgeHandler(HomeTitleBar instance,
      CountBadgeHandler countBadgeHandler) {
    instance.countBadgeHandler = countBadgeHandler;
  }

  public static void injectHomeHeaderLogger(HomeTitleBar instance,
      HomeHeaderLogger homeHeaderLogger) {
    instance.homeHeaderLogger = homeHeaderLogger;
  }

  public static void injectLocalSessionManager(HomeTitleBar instance,
      LocalSessionManager localSessionManager) {
    instance.localSessionManager = localSessionManager;
  }

  public static void injectHomeSharedPreference(HomeTitleBar instance,
      HomeSharedPreference homeSharedPreference) {
    // This is the last setter injectMembers calls; once it returns, all eight fields hold the
    // providers' values.
    instance.homeSharedPreference = homeSharedPreference;
  }
}
