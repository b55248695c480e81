/*
 * Keeps a LinearLayout reference and returns it as the root view that the ViewBinding interface
 * requires.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LiveDialogOverwriteConfirmBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
