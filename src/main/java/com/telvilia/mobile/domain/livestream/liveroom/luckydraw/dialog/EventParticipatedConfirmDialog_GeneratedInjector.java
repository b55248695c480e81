/*
 * Declares a Hilt entry point installed in the fragment component. The component calls it to
 * inject dependencies into an EventParticipatedConfirmDialog instance.
 */
package com.telvilia.mobile.domain.livestream.liveroom.luckydraw.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({ FragmentComponent.class})
@OriginatingElement(
    topLevelClass = EventParticipatedConfirmDialog.class
)
@GeneratedEntryPoint
public interface EventParticipatedConfirmDialog_GeneratedInjector {
  void injectEventParticipatedConfirmDialog(EventParticipatedConfirmDialog eventParticipatedConfirmDialog);
}
