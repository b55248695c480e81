/*
 * Dagger factory that creates a ReviewJsonExtractor from a shared Gson provider. The type
 * parameter T is only carried through to the constructor, so this one factory class serves any
 * payload type.
 */
package com.telvilia.mobile.domain.review.data.extractor;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewJsonExtractor_Factory<T> implements Factory<ReviewJsonExtractor<T>> {
  private Provider<CommonGsonProvider> gsonProvider;

  @Override
  public ReviewJsonExtractor<T> get() {
    // Each get builds a new extractor; the Gson provider is resolved on every call.
    return newInstance(gsonProvider.get());
  }

  public static <T> ReviewJsonExtractor<T> newInstance(CommonGsonProvider gson) {
    return new ReviewJsonExtractor<T>(gson);
  }
}
