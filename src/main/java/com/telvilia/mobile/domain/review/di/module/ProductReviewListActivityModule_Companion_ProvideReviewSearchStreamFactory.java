/*
 * Supplies a ReviewSearchStream by calling
 * ProductReviewListActivityModule.companion.createReviewSearchStream, which builds a new stream
 * each time, and passes the result through Preconditions.d. Its scope metadata records
 * ActivityScoped.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.viewstate.ReviewSearchStream;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class ProductReviewListActivityModule_Companion_ProvideReviewSearchStreamFactory implements Factory<ReviewSearchStream> {
  @Override
  public ReviewSearchStream get() {
    return provideReviewSearchStream();
  }

  public static ReviewSearchStream provideReviewSearchStream() {
    return Preconditions.d(ProductReviewListActivityModule.companion.createReviewSearchStream());
  }

  /**
   * Holds one factory instance, created when this holder class is first initialized; the factory
   * has no fields to differ between instances.
   */
  private static final class InstanceHolder {
    static final ProductReviewListActivityModule_Companion_ProvideReviewSearchStreamFactory INSTANCE = new ProductReviewListActivityModule_Companion_ProvideReviewSearchStreamFactory();
  }
}
