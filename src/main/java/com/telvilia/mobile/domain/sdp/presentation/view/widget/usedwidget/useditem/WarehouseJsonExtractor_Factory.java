/*
 * Builds a WarehouseJsonExtractor from a common Gson provider each time get is called.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.usedwidget.useditem;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class WarehouseJsonExtractor_Factory<T> implements Factory<WarehouseJsonExtractor<T>> {
  private Provider<CommonGsonProvider> gsonProviderProvider;

  /**
   * Static, so an extractor can be built from a ready provider value without a factory instance;
   * each call makes a new extractor.
   */
  public static WarehouseJsonExtractor newInstance(CommonGsonProvider gsonProvider) {
    return new WarehouseJsonExtractor(gsonProvider);
  }

  @Override
  public WarehouseJsonExtractor get() {
    return newInstance(gsonProviderProvider.get());
  }
}
