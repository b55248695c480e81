/*
 * Dagger members injector that assigns a GlobalDispatcher and an ApplicationThemeProvider to a
 * ProductDetailTitleBar. injectMembers takes one instance from each provider and passes it to the
 * matching static method, which writes the field on the instance directly.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.titlebar;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;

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
public final class ProductDetailTitleBar_MembersInjector implements MembersInjector<ProductDetailTitleBar> {
  private Provider<GlobalDispatcher> globalDispatcherProvider;

  private Provider<ApplicationThemeProvider> themeProviderProvider;

  @Override
  public void injectMembers(ProductDetailTitleBar instance) {
    injectGlobalDispatcher(instance, globalDispatcherProvider.get());
    injectThemeProvider(instance, themeProviderProvider.get());
  }

  public static void injectGlobalDispatcher(ProductDetailTitleBar instance,
      GlobalDispatcher globalDispatcher) {
    // Writing the field from this class means it must be declared non-private in
    // ProductDetailTitleBar and reachable from this package.
    instance.globalDispatcher = globalDispatcher;
  }

  public static void injectThemeProvider(ProductDetailTitleBar instance,
      ApplicationThemeProvider themeProvider) {
    instance.themeProvider = themeProvider;
  }
}
