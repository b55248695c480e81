/*
 * Supplies TravelBottomSheetWebViewSchemeParser instances to Dagger. create stores the two
 * providers, and each get call pulls a CommonGsonProvider and an ApplicationThemeProvider from
 * them and hands both to newInstance, which calls the parser constructor.
 */
package com.telvilia.mobile.domain.travel.scheme;

import com.telvilia.mobile.common.module.provider.ApplicationThemeProvider;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelBottomSheetWebViewSchemeParser_Factory implements Factory<TravelBottomSheetWebViewSchemeParser> {
  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<ApplicationThemeProvider> themeProvider;

  public static TravelBottomSheetWebViewSchemeParser_Factory create(
      Provider<CommonGsonProvider> gsonProvider, Provider<ApplicationThemeProvider> themeProvider) {
    // Each create call builds a new factory. The providers are stored without checks, so a null
    // provider fails only when get runs.
    TravelBottomSheetWebViewSchemeParser_Factory instance = new TravelBottomSheetWebViewSchemeParser_Factory();
    instance.gsonProvider = gsonProvider;
    instance.themeProvider = themeProvider;
    return instance;
  }

  public static TravelBottomSheetWebViewSchemeParser newInstance(CommonGsonProvider gsonProvider,
      ApplicationThemeProvider themeProvider) {
    return new TravelBottomSheetWebViewSchemeParser(gsonProvider, themeProvider);
  }

  @Override
  public TravelBottomSheetWebViewSchemeParser get() {
    // Both providers are resolved on every get call. Whether successive parsers share dependencies
    // therefore depends on how those providers are scoped.
    return newInstance(gsonProvider.get(), themeProvider.get());
  }
}
