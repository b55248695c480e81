/*
 * Keeps a LinearLayout in the rootView field and exposes it through getRoot, which is the one
 * ViewBinding method here.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WhiteTitlebarTitleWithIconBinding implements ViewBinding {
  private @NonNull LinearLayout rootView;

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

}
