/*
 * Fills three fields of a BlurredImagePagerView. injectMembers takes one instance from each
 * Provider and hands it to a static setter, which writes the view's field directly.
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
public final class BlurredImagePagerView_MembersInjector
    implements MembersInjector<BlurredImagePagerView> {
  private Provider<ReferrerStore> referrerStoreProvider;

  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public void injectMembers(BlurredImagePagerView instance) {
    // Each get() runs at injection time, in this order: referrer store, scheme handler, then crash
    // reporting wrapper.
    injectReferrerStore(instance, referrerStoreProvider.get());
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
  }

  /**
   * Writing the field directly requires it to be non-private in BlurredImagePagerView, which
   * shares this package. The other two setters have the same requirement.
   */
  public static void injectCrashlyticsWrapper(BlurredImagePagerView instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }

  public static void injectReferrerStore(BlurredImagePagerView instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectSchemeHandler(BlurredImagePagerView instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }
}
