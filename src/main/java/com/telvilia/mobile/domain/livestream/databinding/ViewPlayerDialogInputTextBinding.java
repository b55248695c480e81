/*
 * Types the binding's root as a RelativeLayout and returns it as stored from getRoot; no child
 * views are bound.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewPlayerDialogInputTextBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
