/*
 * Hilt entry point installed in FragmentComponent; Hilt_ReviewImageDialog casts its component to
 * this type to inject the dialog's fields.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ReviewImageDialog.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ReviewImageDialog_GeneratedInjector {
  void injectReviewImageDialog(ReviewImageDialog paramReviewImageDialog);
}
