/*
 * Builds a ProductReviewListModel from a SavedStateHandle and a LinkParser, each taken from its
 * own provider, by delegating to ProductReviewListViewModelModule.companion and passing the result
 * through Preconditions.d. No scope is recorded in its metadata.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.review.presentation.model.ProductReviewListModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProductReviewListViewModelModule_Companion_ProvideProductReviewListModelFactory implements Factory<ProductReviewListModel> {
  private Provider<SavedStateHandle> handleProvider;

  private Provider<LinkParser> parserProvider;

  @Override
  public ProductReviewListModel get() {
    // Both providers are read on every call, handle first and then parser, and the values are
    // passed in that same order.
    return provideProductReviewListModel(handleProvider.get(), parserProvider.get());
  }

  public static ProductReviewListModel provideProductReviewListModel(SavedStateHandle handle,
      LinkParser parser) {
    return Preconditions.d(ProductReviewListViewModelModule.companion.provideProductReviewListModel(handle, parser));
  }
}
