/*
 * Builds SearchBottomSheetWebViewDialogFactoryImpl objects for dependency injection, giving each
 * one a CommonGsonProvider and a CrashlyticsWrapper.
 */
package com.telvilia.mobile.domain.search.presentation.view.search;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchBottomSheetWebViewDialogFactoryImpl_Factory implements Factory<SearchBottomSheetWebViewDialogFactoryImpl> {
  private Provider<CommonGsonProvider> gsonProvider;

  private Provider<CrashlyticsWrapper> wrapperProvider;

  /**
   * Reads both dependencies from their providers on every call, so each call returns a new
   * factory; nothing is cached.
   */
  @Override
  public SearchBottomSheetWebViewDialogFactoryImpl get() {
    return newInstance(gsonProvider.get(), wrapperProvider.get());
  }

  /**
   * Used by get() and by callers that already hold both dependencies; arguments go in
   * gson-then-wrapper order.
   */
  public static SearchBottomSheetWebViewDialogFactoryImpl newInstance(
      CommonGsonProvider gsonProvider, CrashlyticsWrapper wrapper) {
    return new SearchBottomSheetWebViewDialogFactoryImpl(gsonProvider, wrapper);
  }
}
