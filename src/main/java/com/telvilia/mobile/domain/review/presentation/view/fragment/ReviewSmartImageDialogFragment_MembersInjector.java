/*
 * Performs field injection for ReviewSmartImageDialogFragment: each injectMembers call takes a log
 * interactor from the held provider and assigns it to the dialog's package-private field.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewSmartImageDialogFragment_MembersInjector implements MembersInjector<ReviewSmartImageDialogFragment> {
  // The dialog's only injected dependency; the provider decides whether each call yields a new or
  // a shared instance.
  private final Provider<ReviewWriteLogInteractor> writeLogInteractorProvider;

  public ReviewSmartImageDialogFragment_MembersInjector(
      Provider<ReviewWriteLogInteractor> writeLogInteractorProvider) {
    this.writeLogInteractorProvider = writeLogInteractorProvider;
  }

  @Override
  public void injectMembers(ReviewSmartImageDialogFragment instance) {
    injectWriteLogInteractor(instance, writeLogInteractorProvider.get());
  }

  // Static, so the field can be set from an already obtained value; it depends on this class
  // sharing the dialog's package.
  public static void injectWriteLogInteractor(ReviewSmartImageDialogFragment instance,
      ReviewWriteLogInteractor writeLogInteractor) {
    instance.writeLogInteractor = writeLogInteractor;
  }
}
