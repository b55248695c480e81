/*
 * Fills three injected fields of a ServerDrivenTitleBar. injectMembers takes one value from each
 * provider and assigns it through a static setter for each field. The setters write the fields
 * directly, so those fields must stay visible within this package. A setter can also be called
 * alone to set a single field.
 */
package com.telvilia.mobile.domain.notification.widget;

import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.domain.notification.interfaces.badge.CountBadgeHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ServerDrivenTitleBar_MembersInjector implements MembersInjector<ServerDrivenTitleBar> {
  private Provider<CountBadgeHandler> countBadgeHandlerProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<ExposurePresenter> exposurePresenterProvider;

  /**
   * Assigns in this order: count badge handler, then scheme handler, then exposure presenter. Each
   * provider's get() runs once per call.
   */
  @Override
  public void injectMembers(ServerDrivenTitleBar instance) {
    injectCountBadgeHandler(instance, countBadgeHandlerProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectExposurePresenter(instance, exposurePresenterProvider.get());
  }

  public static void injectCountBadgeHandler(ServerDrivenTitleBar instance,
      CountBadgeHandler countBadgeHandler) {
    instance.countBadgeHandler = countBadgeHandler;
  }

  public static void injectSchemeHandler(ServerDrivenTitleBar instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectExposurePresenter(ServerDrivenTitleBar instance,
      ExposurePresenter exposurePresenter) {
    instance.exposurePresenter = exposurePresenter;
  }
}
