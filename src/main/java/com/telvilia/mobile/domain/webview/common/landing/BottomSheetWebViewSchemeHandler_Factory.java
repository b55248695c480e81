/*
 * Dagger factory that builds a bottom-sheet web view scheme handler from three dependencies. get
 * takes one instance from each provider and passes them to newInstance, which calls the
 * constructor in the order Gson provider, theme provider, local web data source.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import com.telvilia.mobile.common.data.datasource.WebLocalDataSource;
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
public final class BottomSheetWebViewSchemeHandler_Factory implements Factory<BottomSheetWebViewSchemeHandler> {
  private Provider<CommonGsonProvider> commonGsonProvider;

  private Provider<ApplicationThemeProvider> applicationThemeProvider;

  private Provider<WebLocalDataSource> webLocalDataSource;

  @Override
  public BottomSheetWebViewSchemeHandler get() {
    // Every call asks each provider again and newInstance always constructs, so each get returns a
    // new handler; the providers decide whether the dependencies are shared.
    return newInstance(commonGsonProvider.get(), applicationThemeProvider.get(), webLocalDataSource.get());
  }

  public static BottomSheetWebViewSchemeHandler newInstance(CommonGsonProvider commonGsonProvider, ApplicationThemeProvider applicationThemeProvider, WebLocalDataSource webLocalDataSource) {
    return new BottomSheetWebViewSchemeHandler(commonGsonProvider, applicationThemeProvider, webLocalDataSource);
  }
}
