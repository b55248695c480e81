/*
 * Hilt entry point installed in the fragment component, through which that component fills the
 * injected fields of a ProductLLMReviewFeedbackCollectionBottomSheet.
 */
package com.telvilia.mobile.commonui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Links this entry point to the fragment class it serves.
 */
@OriginatingElement(
    topLevelClass = ProductLLMReviewFeedbackCollectionBottomSheet.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProductLLMReviewFeedbackCollectionBottomSheet_GeneratedInjector {
  void injectProductLLMReviewFeedbackCollectionBottomSheet(
      ProductLLMReviewFeedbackCollectionBottomSheet productLLMReviewFeedbackCollectionBottomSheet);
}
