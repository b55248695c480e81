/*
 * Hilt entry point installed in the fragment component used to inject a ChattingGuidelineDialog;
 * Hilt_ChattingGuidelineDialog.inject casts the generated component to this interface and calls
 * its single method.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ChattingGuidelineDialog.class
)
@GeneratedEntryPoint
public interface ChattingGuidelineDialog_GeneratedInjector {
  void injectChattingGuidelineDialog(ChattingGuidelineDialog chattingGuidelineDialog);
}
