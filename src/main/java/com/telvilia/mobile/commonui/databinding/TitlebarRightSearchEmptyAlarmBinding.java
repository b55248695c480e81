/*
 * Implements ViewBinding with a RelativeLayout root; getRoot simply returns whatever the private
 * rootView field currently holds.
 */
package com.telvilia.mobile.commonui.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitlebarRightSearchEmptyAlarmBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
