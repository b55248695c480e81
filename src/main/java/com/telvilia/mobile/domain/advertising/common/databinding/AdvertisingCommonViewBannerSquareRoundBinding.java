/*
 * Gives typed access to a RoundedImageView with ID thumb inside a FrameLayout root. bind looks the
 * view up under the given root and, only if it is found, builds the binding through the private
 * constructor; getRoot returns that root.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.advertising.common.R;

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

  /**
   * Expects a FrameLayout root, because the return casts it; any other root type throws
   * ClassCastException once thumb has been found.
   */
  @NonNull
  public static AdvertisingCommonViewBannerSquareRoundBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the ID last looked up.
    int id;
    missingId: {
      id = R.id.thumb;
      RoundedImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      return new AdvertisingCommonViewBannerSquareRoundBinding((FrameLayout) rootView, thumb);
    }
    // Only a missing thumb leads here, so the message always carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
