/*
 * Fills the two injected fields of ImageGroupFramedRecylerPagerView from providers. The
 * constructor and create keep the providers. injectMembers takes one value from each provider and
 * assigns it through the static helpers, which write the view's package-visible fields directly,
 * so those fields cannot be private.
 */
package com.telvilia.mobile.domain.home.presentation.view.widget;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ImageGroupFramedRecylerPagerView_MembersInjector implements MembersInjector<ImageGroupFramedRecylerPagerView> {
  private Provider<SchemeHandler> schemeHandlerProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  public ImageGroupFramedRecylerPagerView_MembersInjector(Provider<SchemeHandler> schemeHandlerProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    this.schemeHandlerProvider = schemeHandlerProvider;
    this.crashlyticsWrapperProvider = crashlyticsWrapperProvider;
  }

  public static MembersInjector<ImageGroupFramedRecylerPagerView> create(
      Provider<SchemeHandler> schemeHandlerProvider,
      Provider<CrashlyticsWrapper> crashlyticsWrapperProvider) {
    return new ImageGroupFramedRecylerPagerView_MembersInjector(schemeHandlerProvider, crashlyticsWrapperProvider);
  }

  @Override
  public void injectMembers(ImageGroupFramedRecylerPagerView instance) {
    // Runs for each view instance, filling the scheme handler before the crash wrapper.
    injectSchemeHandler(instance, schemeHandlerProvider.get());
    injectCrashlyticsWrapper(instance, crashlyticsWrapperProvider.get());
  }

  /**
   * Assigns directly to the field, which lets the helper be called on its own without the
   * providers.
   */
  public static void injectSchemeHandler(ImageGroupFramedRecylerPagerView instance,
      SchemeHandler schemeHandler) {
    instance.schemeHandler = schemeHandler;
  }

  public static void injectCrashlyticsWrapper(ImageGroupFramedRecylerPagerView instance,
      CrashlyticsWrapper crashlyticsWrapper) {
    instance.crashlyticsWrapper = crashlyticsWrapper;
  }
}
