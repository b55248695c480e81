/*
 * Exposes the RelativeLayout held in rootView as the ViewBinding root through getRoot, and
 * declares no child view fields.
 */
package com.telvilia.mobile.domain.wish.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemWishBrandListBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
