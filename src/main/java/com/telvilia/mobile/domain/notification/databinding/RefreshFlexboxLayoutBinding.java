/*
 * View binding for the refresh flexbox layout, which exposes only its RelativeLayout root through
 * getRoot.
 */
package com.telvilia.mobile.domain.notification.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RefreshFlexboxLayoutBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
