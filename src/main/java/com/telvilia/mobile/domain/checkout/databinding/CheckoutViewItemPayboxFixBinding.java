/*
 * View binding for the checkout paybox item. It exposes only a LinearLayout root, which getRoot
 * returns as held.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CheckoutViewItemPayboxFixBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
