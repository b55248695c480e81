/*
 * Provides a RelativeLayout root for the ViewBinding interface, with getRoot returning the stored
 * rootView field directly.
 */
package com.telvilia.mobile.payment.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LibItemPayboxSelectableBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
