/*
 * Implements ViewBinding for a layout whose root is a TextView; getRoot returns the held rootView
 * field as is.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdvertisingViewItemAdSectionTitleBinding implements ViewBinding {
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
