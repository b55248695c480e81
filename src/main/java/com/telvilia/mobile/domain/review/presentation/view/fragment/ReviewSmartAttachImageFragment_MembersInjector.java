/*
 * Performs field injection for ReviewSmartAttachImageFragment. It keeps one provider per injected
 * dependency, and on each injectMembers call it takes a value from each provider and assigns it to
 * the fragment.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewSmartAttachImageFragment_MembersInjector implements MembersInjector<ReviewSmartAttachImageFragment> {
  // Supplies the model provider field that the ReviewFragment parent declares; that field is set
  // through ReviewFragment's own injector.
  private final Provider<ReviewModelProvider> reviewModelProvider;

  private final Provider<ReviewWriteLogInteractor> writeLogInteractorProvider;

  public ReviewSmartAttachImageFragment_MembersInjector(
      Provider<ReviewModelProvider> reviewModelProvider,
      Provider<ReviewWriteLogInteractor> writeLogInteractorProvider) {
    this.reviewModelProvider = reviewModelProvider;
    this.writeLogInteractorProvider = writeLogInteractorProvider;
  }

  @Override
  public void injectMembers(ReviewSmartAttachImageFragment instance) {
    // The parent's field is set first, then this class's own field. Whether get() returns a fresh
    // or a shared instance depends on the binding's scope.
    com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectWriteLogInteractor(instance, writeLogInteractorProvider.get());
  }

  // Static, so the field can be set from an already obtained value; it relies on the fragment's
  // package-private field and this class's shared package.
  public static void injectWriteLogInteractor(ReviewSmartAttachImageFragment instance,
      ReviewWriteLogInteractor writeLogInteractor) {
    instance.writeLogInteractor = writeLogInteractor;
  }
}
