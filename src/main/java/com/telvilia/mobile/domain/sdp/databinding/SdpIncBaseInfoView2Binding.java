/*
 * A root-only binding: the private constructor stores a View of any class and getRoot hands back
 * that same object; no ids are looked up.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SdpIncBaseInfoView2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  private SdpIncBaseInfoView2Binding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }


}
