/*
 * Exposes a PDMultiNudgeBarView root through getRoot, typed narrowly so callers need no cast; no
 * bind or inflate factory is declared.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.presentation.view.widget.multinudgebar.PDMultiNudgeBarView;

public final class ProductDetailViewMultiNudgeBarBinding implements ViewBinding {
  private PDMultiNudgeBarView rootView;

  @Override
  public PDMultiNudgeBarView getRoot() {
    return rootView;
  }
}
