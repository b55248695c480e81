/*
 * Returns its stored root View from getRoot; it holds no child views and has no inflate or bind
 * method.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemCategoryShortcutExpandedBinding implements ViewBinding {
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
