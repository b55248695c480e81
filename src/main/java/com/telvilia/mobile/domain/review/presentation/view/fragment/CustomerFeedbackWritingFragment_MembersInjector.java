/*
 * Fills the two dependency fields of a CustomerFeedbackWritingFragment, the title bar builder and
 * the dialog wrapper. It takes one value from each provider and assigns it directly to the field
 * of the same role.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import com.telvilia.mobile.common.wrapper.DialogWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CustomerFeedbackWritingFragment_MembersInjector implements MembersInjector<CustomerFeedbackWritingFragment> {
  private Provider<TitleBarBuilder> titleBarBuilderProvider;

  private Provider<DialogWrapper> dialogWrapperProvider;

  @Override
  public void injectMembers(CustomerFeedbackWritingFragment instance) {
    // The two writes are independent of each other, and each provider is consulted once per
    // injection.
    injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
    injectDialogWrapper(instance, dialogWrapperProvider.get());
  }

  /**
   * Replaces any earlier value; null is stored as given.
   */
  public static void injectTitleBarBuilder(CustomerFeedbackWritingFragment instance,
      TitleBarBuilder titleBarBuilder) {
    instance.titleBarBuilder = titleBarBuilder;
  }

  public static void injectDialogWrapper(CustomerFeedbackWritingFragment instance,
      DialogWrapper dialogWrapper) {
    instance.dialogWrapper = dialogWrapper;
  }
}
