/*
 * Singleton-scoped Dagger factory for SellerReviewJsonParser. get() takes a CommonGsonProvider
 * from its provider and hands it to the static provideSellerReviewJsonParser. That method calls
 * the SellerReviewSingletonModule companion and returns the parser through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.domain.review.data.extractor.SellerReviewJsonParser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewSingletonModule_Companion_ProvideSellerReviewJsonParserFactory implements Factory<SellerReviewJsonParser> {
  private Provider<CommonGsonProvider> gsonProvider;

  @Override
  public SellerReviewJsonParser get() {
    return provideSellerReviewJsonParser(gsonProvider.get());
  }

  public static SellerReviewJsonParser provideSellerReviewJsonParser(CommonGsonProvider gson) {
    // The parser is built from the shared CommonGsonProvider instead of its own setup, so it
    // follows whatever configuration that provider supplies.
    return Preconditions.d(SellerReviewSingletonModule.Companion.provideSellerReviewJsonParser(gson));
  }
}
