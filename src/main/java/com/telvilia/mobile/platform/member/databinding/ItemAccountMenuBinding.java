/*
 * Exposes a text view as the root of a view binding through getRoot, with no child views bound.
 */
package com.telvilia.mobile.platform.member.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemAccountMenuBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
