/*
 * Implements ViewBinding around a RelativeLayout root; the class has no inflate or bind method,
 * and getRoot returns the rootView field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TravelListItemTypeAsyncContainerLayoutBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
