/*
 * Holds a root view and returns it from getRoot, with no typed child fields and no inflate or bind
 * factory.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProductTitlebarLayoutWhiteBinding implements ViewBinding {
  @NonNull
  private View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
