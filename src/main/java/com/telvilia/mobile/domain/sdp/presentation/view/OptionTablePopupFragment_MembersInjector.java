/*
 * Injects the bottom-sheet logger into an OptionTablePopupFragment. injectMembers pulls one logger
 * from the provider and passes it to the static setter, which writes it to the fragment.
 */
package com.telvilia.mobile.domain.sdp.presentation.view;

import com.telvilia.mobile.commonui.logger.CommonBottomSheetLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OptionTablePopupFragment_MembersInjector implements MembersInjector<OptionTablePopupFragment> {
  private Provider<CommonBottomSheetLogger> commonBottomSheetLoggerProvider;

  public static void injectCommonBottomSheetLogger(OptionTablePopupFragment instance,
      CommonBottomSheetLogger commonBottomSheetLogger) {
    // The fragment's field is named bottomSheetLogger, unlike the setter's name, so renaming
    // either side must keep this assignment in step.
    instance.bottomSheetLogger = commonBottomSheetLogger;
  }

  @Override
  public void injectMembers(OptionTablePopupFragment instance) {
    injectCommonBottomSheetLogger(instance, commonBottomSheetLoggerProvider.get());
  }
}
