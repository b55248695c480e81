/*
 * Exposes an EGiftView as the binding root, so getRoot returns that custom view type rather than a
 * plain View.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.sdp.presentation.view.widget.egift.EGiftView;

public final class ProductDetailViewStubBottomButtonEgiftBinding implements ViewBinding {
  @NonNull
  private EGiftView root;

  @Override
  @NonNull
  public EGiftView getRoot() {
    return root;
  }
}
