/*
 * Exposes one root view through getRoot for the ViewBinding interface, with no child view fields.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewPlayerMaskCommonCoverBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
