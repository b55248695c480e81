/*
 * Satisfies the ViewBinding contract with a TextView-typed root, so callers of getRoot need no
 * cast.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewVendorCategoryBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
