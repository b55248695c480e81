/*
 * getRoot returns the rootView field, a TextView, and the binding keeps no other view references.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SdpViewFashionSizeChartItemBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
