/*
 * Hilt entry point installed in FragmentComponent; Hilt_MediaAttachSelectBottomSheet casts its
 * component to this type to fill the bottom sheet's members.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MediaAttachSelectBottomSheet.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface MediaAttachSelectBottomSheet_GeneratedInjector {
  void injectMediaAttachSelectBottomSheet(MediaAttachSelectBottomSheet paramMediaAttachSelectBottomSheet);
}
