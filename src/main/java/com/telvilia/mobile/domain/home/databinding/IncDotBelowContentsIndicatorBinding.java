/*
 * Wraps a RelativeLayout root for the ViewBinding contract, and getRoot returns the rootView field
 * as it stands.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class IncDotBelowContentsIndicatorBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
