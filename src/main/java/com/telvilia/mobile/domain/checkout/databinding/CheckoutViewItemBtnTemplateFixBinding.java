/*
 * View binding for the checkout button template item. It exposes only a RelativeLayout root, which
 * getRoot returns as held.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemBtnTemplateFixBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
