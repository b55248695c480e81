/*
 * Returns the plain View held in the private rootView field as this ViewBinding's root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class CommonViewTopButtonBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
