/*
 * ViewBinding for a RelativeLayout root whose getRoot returns the rootView field; it has no
 * child-view fields and no factory methods.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MonthViewBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
