/*
 * Hilt entry point on the fragment component through which the sheet's fields are injected;
 * Hilt_AISummaryFeedbackCollectionBottomSheet casts its component to this type in injectOnce.
 */
package com.telvilia.mobile.commonui.widget.feedbacksheet;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AISummaryFeedbackCollectionBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AISummaryFeedbackCollectionBottomSheet_GeneratedInjector {
  void injectAISummaryFeedbackCollectionBottomSheet(
      AISummaryFeedbackCollectionBottomSheet aISummaryFeedbackCollectionBottomSheet);
}
