/*
 * Entry point installed in the fragment component; the fragment's base class casts its component
 * to this interface and calls the single method to fill the fragment's injected fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReviewIncentivizeBottomSheetDialogFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface ReviewIncentivizeBottomSheetDialogFragment_GeneratedInjector {
    void injectReviewIncentivizeBottomSheetDialogFragment(ReviewIncentivizeBottomSheetDialogFragment reviewIncentivizeBottomSheetDialogFragment);
}
