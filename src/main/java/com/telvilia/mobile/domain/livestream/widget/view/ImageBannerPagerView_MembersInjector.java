/*
 * Fills the referrerStore and crashlyticsWrapper fields of an ImageBannerPagerView. injectMembers
 * takes one instance from each provider and passes it to the matching static method, which writes
 * the field directly.
 */
package com.telvilia.mobile.domain.livestream.widget.view;

import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImageBannerPagerView_MembersInjector implements MembersInjector<ImageBannerPagerView> {
  /**
   * Queried on every injectMembers call. Whether get returns a new or a shared instance depends on
   * how the provider is bound.
   */
  private Provider<ReferrerStore> referrerStoreProvider;
  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public void injectMembers(ImageBannerPagerView instance) {
    // referrerStore is set before crashlyticsWrapper.
    injectReferrerStore(instance, this.referrerStoreProvider.get());
    injectCrashlyticsWrapper(instance, this.crashlyticsWrapperProvider.get());
  }

  public static void injectReferrerStore(ImageBannerPagerView instance,
      ReferrerStore referrerStore) {
    instance.referrerStore = referrerStore;
  }

  public static void injectCrashlyticsWrapper(ImageBannerPagerView instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }
}
