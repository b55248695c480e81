/*
 * Dagger factory that builds a SimilarItemsJsonExtractor. Each get() call pulls one
 * CommonGsonProvider from the stored provider and passes it through newInstance, so every call
 * returns a new extractor. The static newInstance lets other wiring build an extractor from a
 * CommonGsonProvider it already holds.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.similaritemswidget;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SimilarItemsJsonExtractor_Factory<T> implements Factory<SimilarItemsJsonExtractor<T>> {
  private Provider<CommonGsonProvider> commonGsonProvider;

  @Override
  public SimilarItemsJsonExtractor<T> get() {
    return newInstance(commonGsonProvider.get());
  }

  public static <T> SimilarItemsJsonExtractor<T> newInstance(CommonGsonProvider commonGsonProvider) {
    return new SimilarItemsJsonExtractor<T>(commonGsonProvider);
  }
}
