/*
 * Holds the RelativeLayout root of a view binding, and getRoot returns it with that concrete type
 * instead of plain View.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitlebarRightTextButtonBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
