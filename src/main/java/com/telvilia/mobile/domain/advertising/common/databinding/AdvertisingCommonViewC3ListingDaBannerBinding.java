/*
 * Gives typed access to an ImageView with ID thumb inside a ConstraintLayout root. bind finds that
 * view under the given root and, only if it is present, builds the binding through the private
 * constructor; getRoot returns the same root.
 */
package com.telvilia.mobile.domain.advertising.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telvilia.mobile.domain.advertising.common.R;

public final class AdvertisingCommonViewC3ListingDaBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView thumb;

  private AdvertisingCommonViewC3ListingDaBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView thumb) {
    this.rootView = rootView;
    this.thumb = thumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout, since the return casts it; another root type throws
   * ClassCastException after thumb is found.
   */
  @NonNull
  public static AdvertisingCommonViewC3ListingDaBannerBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and reports the ID last looked up.
    int id;
    missingId: {
      id = R.id.thumb;
      ImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      return new AdvertisingCommonViewC3ListingDaBannerBinding((ConstraintLayout) rootView, thumb);
    }
    // Only a missing thumb reaches this point, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
