/*
 * Holds a RelativeLayout root and returns it from getRoot; no child views are bound here.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class WhiteTitlebarCenterCardfilterSearchFlatBinding implements ViewBinding {
  private RelativeLayout root;

  @Override
  public RelativeLayout getRoot() {
    return root;
  }
}
