/*
 * Holds a LinearLayout root for the ViewBinding contract, and getRoot hands back the rootView
 * field as it stands.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeSplashNudgeNewBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
