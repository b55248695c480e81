/*
 * Returns its stored RelativeLayout from getRoot; there are no child view fields and no static
 * inflate or bind.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChildCategoryListBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
