/*
 * Gives the ViewBinding root as a RelativeLayout; the covariant getRoot lets callers use it
 * without casting.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class NewGnbCancelableEditLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
