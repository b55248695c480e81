/*
 * Implements ViewBinding with a TextView root; getRoot hands back the private rootView field as it
 * stands.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCountryHeaderBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
