/*
 * Fills the content input fragment's injected fields, one provider get() each. The review model
 * provider goes through ReviewFragment_MembersInjector, then the dialog wrapper and the log
 * interactor are set. The fragment uses those last two to show guide image dialogs and log
 * assistant clicks.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReviewContentInputFragment_MembersInjector implements MembersInjector<ReviewContentInputFragment> {
  private Provider<ReviewModelProvider> reviewModelProvider;

  private Provider<DialogWrapper> dialogWrapperProvider;

  private Provider<ReviewWriteLogInteractor> logInteractorProvider;

  @Override
  public void injectMembers(ReviewContentInputFragment instance) {
    // This uses the same shared helper as the caption image injector, so the model provider field
    // is set the same way for both fragments.
    ReviewFragment_MembersInjector.injectModelProvider(instance, reviewModelProvider.get());
    injectDialogWrapper(instance, dialogWrapperProvider.get());
    injectLogInteractor(instance, logInteractorProvider.get());
  }

  // This is a plain assignment to the fragment's @Inject field, with no checks.
  public static void injectDialogWrapper(ReviewContentInputFragment instance,
      DialogWrapper dialogWrapper) {
    instance.dialogWrapper = dialogWrapper;
  }

  public static void injectLogInteractor(ReviewContentInputFragment instance,
      ReviewWriteLogInteractor logInteractor) {
    instance.logInteractor = logInteractor;
  }
}
