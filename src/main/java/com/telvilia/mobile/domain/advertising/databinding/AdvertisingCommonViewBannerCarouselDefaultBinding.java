/*
 * Binds a carousel banner item: a FrameLayout root holding a RoundedImageView thumb. Only bind
 * exists, so the layout must be inflated elsewhere.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.advertising.R;

public final class AdvertisingCommonViewBannerCarouselDefaultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView thumb;

  private AdvertisingCommonViewBannerCarouselDefaultBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdvertisingCommonViewBannerCarouselDefaultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root without a thumb descendant gets a NullPointerException naming the thumb ID instead
      // of a binding.
      id = R.id.thumb;
      RoundedImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The cast fixes the root type to FrameLayout, matching the typed getRoot; any other root
      // type throws ClassCastException.
      return new AdvertisingCommonViewBannerCarouselDefaultBinding((FrameLayout) rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
