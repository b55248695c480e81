/*
 * Satisfies ViewBinding only: getRoot returns the private rootView field, and no lookups,
 * constructor or factories are declared.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductDetailViewItemOptionTableListBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
