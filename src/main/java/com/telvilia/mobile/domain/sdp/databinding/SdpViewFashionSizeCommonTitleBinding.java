/*
 * Returns the stored TextView rootView field through getRoot; no child views are referenced by
 * this binding.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SdpViewFashionSizeCommonTitleBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
