/*
 * Implements ViewBinding with a LinearLayout root; getRoot hands back the private rootView field
 * as it stands.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCountryNormalBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
