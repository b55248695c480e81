/*
 * View binding that exposes only its root, a plain View, through getRoot, with no children or
 * helpers.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommonHeaderCloseBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
