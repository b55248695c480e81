/*
 * Produces a ReviewMediaViewerModel from a SavedStateHandle and a LinkParser. get draws both from
 * their providers and passes them to the companion module method.
 */
package com.telvilia.mobile.domain.review.di.module;

import androidx.lifecycle.SavedStateHandle;

import com.telvilia.mobile.common.network.url.LinkParser;
import com.telvilia.mobile.domain.review.presentation.model.ReviewMediaViewerModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * No scope is recorded, so each get calls the module method again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReviewMediaViewerViewModelModule_Companion_ProvideProductReviewListModelFactory implements Factory<ReviewMediaViewerModel> {
  private Provider<SavedStateHandle> savedStateHandleProvider;

  private Provider<LinkParser> linkParserProvider;

  @Override
  public ReviewMediaViewerModel get() {
    return provideProductReviewListModel(savedStateHandleProvider.get(), linkParserProvider.get());
  }

  /**
   * The handle comes first and the parser second, matching the parameter order of the module
   * method.
   */
  public static ReviewMediaViewerModel provideProductReviewListModel(
      SavedStateHandle savedStateHandle, LinkParser linkParser) {
    return Preconditions.d(ReviewMediaViewerViewModelModule.Companion.provideProductReviewListModel(savedStateHandle, linkParser));
  }
}
