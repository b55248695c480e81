/*
 * Holds a single TextView as a binding's root and returns it through ViewBinding's getRoot.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class CommonViewItemTabTextLayoutBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
