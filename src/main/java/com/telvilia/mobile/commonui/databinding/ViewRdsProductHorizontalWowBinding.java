/*
 * Same shape as the horizontal product binding: a single View field returned as the ViewBinding
 * root.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewRdsProductHorizontalWowBinding implements ViewBinding {
  private View root;

  @Override
  public View getRoot() {
    return root;
  }
}
