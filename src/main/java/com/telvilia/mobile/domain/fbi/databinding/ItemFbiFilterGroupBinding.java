/*
 * View binding whose root is a single TextView, returned by getRoot; it has no other view fields.
 */
package com.telvilia.mobile.domain.fbi.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemFbiFilterGroupBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
