/*
 * Hilt entry point for the feedback bottom sheet, installed in the fragment component. The sheet's
 * base class casts its component to this type and calls the method to inject the sheet's members.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FeedbackBottomSheetDialog.class
)
public interface FeedbackBottomSheetDialog_GeneratedInjector {
  void injectFeedbackBottomSheetDialog(FeedbackBottomSheetDialog feedbackBottomSheetDialog);
}
