/*
 * Sets three fields of a CompassFragment from providers. injectMembers takes one value from each
 * provider in turn and hands it to a static setter, which assigns the matching field directly.
 */
package com.telvilia.mobile.domain.webview.common.view.compass;

import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompassFragment_MembersInjector implements MembersInjector<CompassFragment> {
  // Read only by injectMembers, which calls get() once per field on each call.
  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProviderProvider;

  private Provider<DirectPurchaseRouter> directPurchaseRouterProvider;

  @Override
  public void injectMembers(CompassFragment instance) {
    // The calls run in the order gson, theme, router. Each setter is public and static, so it can
    // also be called on its own with a value already in hand.
    injectGsonProvider(instance, gsonProvider.get());
    injectApplicationThemeProvider(instance, applicationThemeProviderProvider.get());
    injectDirectPurchaseRouter(instance, directPurchaseRouterProvider.get());
  }

  // Writes straight to the fragment's field, so that field must be visible within this package
  // rather than private.
  public static void injectGsonProvider(CompassFragment instance, CommonGsonProvider gsonProvider) {
    instance.gsonProvider = gsonProvider;
  }

  public static void injectApplicationThemeProvider(CompassFragment instance,
      ApplicationThemeProvider applicationThemeProvider) {
    instance.applicationThemeProvider = applicationThemeProvider;
  }

  public static void injectDirectPurchaseRouter(CompassFragment instance,
      DirectPurchaseRouter directPurchaseRouter) {
    instance.directPurchaseRouter = directPurchaseRouter;
  }
}
