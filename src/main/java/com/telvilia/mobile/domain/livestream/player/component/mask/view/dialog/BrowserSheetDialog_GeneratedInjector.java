/*
 * Hilt entry point installed in the fragment component through which BrowserSheetDialog's fields
 * are injected; Hilt_BrowserSheetDialog casts its generated component to this type and calls its
 * method.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BrowserSheetDialog.class
)
@GeneratedEntryPoint
public interface BrowserSheetDialog_GeneratedInjector {
  void injectBrowserSheetDialog(BrowserSheetDialog browserSheetDialog);
}
