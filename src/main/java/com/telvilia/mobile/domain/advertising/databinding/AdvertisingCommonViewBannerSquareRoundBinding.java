/*
 * Binds a square rounded banner: a RoundedImageView thumb under a FrameLayout root, with the same
 * thumb ID lookup and structure as the carousel default binding.
 */
package com.telvilia.mobile.domain.advertising.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.advertising.R;

public final class AdvertisingCommonViewBannerSquareRoundBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView thumb;

  private AdvertisingCommonViewBannerSquareRoundBinding(@NonNull FrameLayout rootView,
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
  public static AdvertisingCommonViewBannerSquareRoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The thumb lookup is the only check; if it fails, the break leads to the exception naming
      // this ID.
      id = R.id.thumb;
      RoundedImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // getRoot returns this FrameLayout, so a root of another type fails at this cast.
      return new AdvertisingCommonViewBannerSquareRoundBinding((FrameLayout) rootView, thumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
