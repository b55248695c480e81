/*
 * Implements ViewBinding with a single RelativeLayout root field, which getRoot returns unchanged;
 * the class has no inflate or bind method.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCoupangPurchaseDoneBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
