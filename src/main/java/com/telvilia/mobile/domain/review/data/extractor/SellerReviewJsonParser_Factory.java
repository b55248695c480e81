/*
 * Dagger factory that builds a SellerReviewJsonParser from the shared Gson provider. It resolves
 * the provider on each get call and passes the result to the parser's constructor through
 * newInstance.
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
public final class SellerReviewJsonParser_Factory implements Factory<SellerReviewJsonParser> {
  private Provider<CommonGsonProvider> gsonProvider;

  @Override
  public SellerReviewJsonParser get() {
    return newInstance(gsonProvider.get());
  }

  public static SellerReviewJsonParser newInstance(CommonGsonProvider gson) {
    return new SellerReviewJsonParser(gson);
  }
}
