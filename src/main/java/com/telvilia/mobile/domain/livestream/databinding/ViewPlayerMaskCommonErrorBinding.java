/*
 * Implements ViewBinding by returning its one root field from getRoot; no child views are bound.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewPlayerMaskCommonErrorBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
