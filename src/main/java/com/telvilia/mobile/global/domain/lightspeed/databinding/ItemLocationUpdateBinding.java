/*
 * Exposes a TextView as the binding's root view, and holds no other view references.
 */
package com.telvilia.mobile.global.domain.lightspeed.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemLocationUpdateBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
