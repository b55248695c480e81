/*
 * Satisfies the ViewBinding contract with a RelativeLayout-typed root returned from getRoot, so
 * callers need no cast.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WhiteTitlebarRightSearchCartBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
