/*
 * Dagger factory for SellerReviewReportData with no dependencies. get() forwards to the static
 * provideSellerReviewReportData, which calls the SellerReviewViewModelModule companion and returns
 * the value through Preconditions.d.
 */
package com.telvilia.mobile.domain.review.di.module;

import com.telvilia.mobile.domain.review.presentation.model.SellerReviewReportData;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SellerReviewViewModelModule_Companion_ProvideSellerReviewReportDataFactory implements Factory<SellerReviewReportData> {
  @Override
  public SellerReviewReportData get() {
    return provideSellerReviewReportData();
  }

  public static SellerReviewReportData provideSellerReviewReportData() {
    return Preconditions.d(SellerReviewViewModelModule.Companion.provideSellerReviewReportData());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when this nested class is
   * first accessed. One shared instance is enough because the factory has no fields.
   */
  private static final class InstanceHolder {
    static final SellerReviewViewModelModule_Companion_ProvideSellerReviewReportDataFactory INSTANCE = new SellerReviewViewModelModule_Companion_ProvideSellerReviewReportDataFactory();
  }
}
