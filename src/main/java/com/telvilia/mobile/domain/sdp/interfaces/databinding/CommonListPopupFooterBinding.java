/*
 * Exposes a layout root only through getRoot, with no child view fields.
 */
package com.telvilia.mobile.domain.sdp.interfaces.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonListPopupFooterBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
