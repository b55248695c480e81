/*
 * Hilt entry point installed in FragmentComponent. Hilt_MissionCompleteDialog.injectDialog casts
 * the fragment component to this type and calls its one method with the dialog.
 */
package com.telvilia.mobile.domain.livestream.liveroom.mission;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
   topLevelClass = MissionCompleteDialog.class
)
public interface MissionCompleteDialog_GeneratedInjector {
   void injectMissionCompleteDialog(MissionCompleteDialog dialog);
}
