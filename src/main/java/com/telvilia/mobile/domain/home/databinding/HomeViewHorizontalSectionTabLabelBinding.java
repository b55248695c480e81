/*
 * Wraps a TextView as the root for the ViewBinding contract, and getRoot returns the rootView
 * field as it stands.
 */
package com.telvilia.mobile.domain.home.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class HomeViewHorizontalSectionTabLabelBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
