/*
 * Injects the view's three dependencies from Dagger providers. injectMembers takes one instance
 * from each provider and writes it to the view's package-private fields. The static methods set
 * each field on its own.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ImageGroupFullyRecyclerPagerView_MembersInjector implements MembersInjector<ImageGroupFullyRecyclerPagerView> {
  /**
   * Each provider is called once per injectMembers call, so one instance is fetched for each field
   * on every injection.
   */
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsProvider;

  public ImageGroupFullyRecyclerPagerView_MembersInjector(
      Provider<ReferrerStore> referrerStoreProvider, Provider<SchemeHandler> schemeHandlerProvider,
      Provider<CrashlyticsWrapper> crashlyticsProvider) {
    this.referrerStoreProvider = referrerStoreProvider;
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public void injectMembers(ImageGroupFullyRecyclerPagerView instance) {
    // Fields are assigned in the order referrer store, scheme handler, crashlytics; each
    // assignment is independent of the others.
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCrashlytics(instance, crashlyticsProvider.get());
  }

  public static void injectReferrerStore(ImageGroupFullyRecyclerPagerView instance,
      ReferrerStore referrerStore) {
    // Writes straight to the field, so the field must stay visible within this package.
    instance.referrerStore = referrerStore;
  }

  public static void injectSchemeHandler(ImageGroupFullyRecyclerPagerView instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectCrashlytics(ImageGroupFullyRecyclerPagerView instance,
      CrashlyticsWrapper crashlytics) {
    instance.crashlytics = crashlytics;
  }
}
