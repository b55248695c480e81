/*
 * Binds the travel_fragment_detail_image_banner layout, a FrameLayout root that holds one required
 * ImageView with id image_banner. Callers get an instance from inflate, which inflates and then
 * calls bind, or from bind directly on an existing view.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelFragmentDetailImageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBanner;

  private TravelFragmentDetailImageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageBanner) {
    this.rootView = rootView;
    this.imageBanner = imageBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates unattached so that parent only supplies layout params, then adds the root when
   * attachToParent is true. A null parent in that case makes addView throw.
   */
  @NonNull
  public static TravelFragmentDetailImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_fragment_detail_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException naming image_banner if the child is absent; otherwise it casts
   * the root to FrameLayout, which throws ClassCastException for any other root type.
   */
  @NonNull
  public static TravelFragmentDetailImageBannerBinding bind(@NonNull View rootView) {
    int id = R.id.image_banner;
    ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
    if (imageBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new TravelFragmentDetailImageBannerBinding((FrameLayout) rootView, imageBanner);
  }
}
