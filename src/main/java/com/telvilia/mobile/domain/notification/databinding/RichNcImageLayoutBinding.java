/*
 * View binding for the RichNc image layout, where the whole layout is a single ImageView returned
 * by getRoot.
 */
package com.telvilia.mobile.domain.notification.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RichNcImageLayoutBinding implements ViewBinding {
  @NonNull
  private ImageView rootView;

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }
}
