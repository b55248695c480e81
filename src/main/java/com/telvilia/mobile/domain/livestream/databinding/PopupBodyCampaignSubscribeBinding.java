/*
 * Exposes a popup body's root LinearLayout as a view binding; getRoot returns the private root
 * field as held.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PopupBodyCampaignSubscribeBinding implements ViewBinding {
  private LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
