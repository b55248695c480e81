/*
 * Keeps a root of the plain View type for a binding and returns it from getRoot.
 */
package com.telvilia.mobile.business.ecommerce.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class ItemCollectionDefaultListBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
