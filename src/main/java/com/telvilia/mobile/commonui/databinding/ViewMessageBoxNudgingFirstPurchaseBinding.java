/*
 * Returns the FirstPurchaseTimerMessageboxView held in rootView from getRoot; the class has no
 * inflate or bind factory and no other view fields.
 */
package com.telvilia.mobile.commonui.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.firstpurchase.FirstPurchaseTimerMessageboxView;

public final class ViewMessageBoxNudgingFirstPurchaseBinding implements ViewBinding {
  @NonNull
  private FirstPurchaseTimerMessageboxView rootView;

  @Override
  @NonNull
  public FirstPurchaseTimerMessageboxView getRoot() {
    return rootView;
  }
}
