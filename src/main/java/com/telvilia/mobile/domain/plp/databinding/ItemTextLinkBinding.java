/*
 * ViewBinding whose getRoot returns its LinearLayout rootView field; it exposes no child view
 * fields.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemTextLinkBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
