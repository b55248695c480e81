/*
 * Hilt entry point installed on the fragment component, used to fill the injected fields of a
 * MusicLicenseBottomSheetDialog.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicLicenseBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicLicenseBottomSheetDialog_GeneratedInjector {
  /**
   * Takes the dialog instance and fills its injected members from the fragment-scoped component.
   */
  void injectMusicLicenseBottomSheetDialog(MusicLicenseBottomSheetDialog musicLicenseBottomSheetDialog);
}
