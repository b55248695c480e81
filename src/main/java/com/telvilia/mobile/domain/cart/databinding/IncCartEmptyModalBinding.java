/*
 * Provides a ViewBinding whose getRoot hands back the stored RelativeLayout field, with no child
 * views bound.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncCartEmptyModalBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
