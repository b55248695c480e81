/*
 * Dagger members injector that sets the bottom sheet's logger field from a
 * ReviewWriteLogInteractor provider.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MediaAttachSelectBottomSheet_MembersInjector implements MembersInjector<MediaAttachSelectBottomSheet> {
  private Provider<ReviewWriteLogInteractor> reviewWriteLogInteractorProvider;
  
  /**
   * Writes the field directly from another class, so logger must stay non-private within this
   * package.
   */
  public static void injectReviewWriteLogInteractor(MediaAttachSelectBottomSheet paramMediaAttachSelectBottomSheet, ReviewWriteLogInteractor paramReviewWriteLogInteractor) {
    paramMediaAttachSelectBottomSheet.logger = paramReviewWriteLogInteractor;
  }
  
  /**
   * Asks the provider on every call, so whether the instance is new or shared depends on the
   * provider's binding.
   */
  public void injectMembers(MediaAttachSelectBottomSheet paramMediaAttachSelectBottomSheet) {
    injectReviewWriteLogInteractor(paramMediaAttachSelectBottomSheet, (ReviewWriteLogInteractor)this.reviewWriteLogInteractorProvider.get());
  }
}
