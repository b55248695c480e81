/*
 * Sets CvsFragment's presenter factory and crash-reporting wrapper. Each is fetched from its
 * provider when injectMembers runs. The static setters assign the fragment's fields directly and
 * can be called on their own.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.domain.address.presentation.viewmodel.CvsPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CvsFragment_MembersInjector implements MembersInjector<CvsFragment> {
  private Provider<CvsPresenter.Factory> presenterFactoryProvider;

  private Provider<CrashlyticsWrapper> crashlyticsProvider;

  @Override
  public void injectMembers(CvsFragment instance) {
    // The fragment receives a CvsPresenter.Factory rather than a presenter, so building the
    // presenter is left to the fragment.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectCrashlytics(instance, crashlyticsProvider.get());
  }

  public static void injectPresenterFactory(CvsFragment instance,
      CvsPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectCrashlytics(CvsFragment instance, CrashlyticsWrapper crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
