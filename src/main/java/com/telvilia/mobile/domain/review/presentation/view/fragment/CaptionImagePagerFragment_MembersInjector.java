/*
 * Fills CaptionImagePagerFragment's injected fields. It first sets the inherited model provider
 * through ReviewFragment_MembersInjector.injectModelProvider, then sets its own
 * writeLogInteractor. Each provider is read once per injection.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CaptionImagePagerFragment_MembersInjector implements MembersInjector<CaptionImagePagerFragment> {
  private Provider<ReviewModelProvider> reviewModelProvider;

  private Provider<ReviewWriteLogInteractor> writeLogInteractorProvider;

  @Override
  public void injectMembers(CaptionImagePagerFragment instance) {
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectWriteLogInteractor(instance, writeLogInteractorProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's writeLogInteractor must be visible within this
   * package.
   */
  public static void injectWriteLogInteractor(CaptionImagePagerFragment instance,
      ReviewWriteLogInteractor writeLogInteractor) {
    instance.writeLogInteractor = writeLogInteractor;
  }
}
