/*
 * Entry point on the fragment component that injects WebViewBottomSheetDialog.
 */
package com.telvilia.mobile.domain.livestream.player.component.mask.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewBottomSheetDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebViewBottomSheetDialog_GeneratedInjector {
  /**
   * Hilt_WebViewBottomSheetDialog.injectFragment calls this once, with the dialog cast to its
   * concrete type.
   */
  void injectWebViewBottomSheetDialog(WebViewBottomSheetDialog webViewBottomSheetDialog);
}
