/*
 * Wraps the travel_fragment_detail_floating_image_banner layout, a FrameLayout root with one
 * required ImageView, in a typed binding. inflate builds the tree and hands it to bind. bind looks
 * up the image by id and either returns the binding or throws a NullPointerException that names
 * the missing id.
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

public final class TravelFragmentDetailFloatingImageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView floatingImageBanner;

  private TravelFragmentDetailFloatingImageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView floatingImageBanner) {
    this.rootView = rootView;
    this.floatingImageBanner = floatingImageBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is inflated unattached
   * and then added with addView.
   */
  @NonNull
  public static TravelFragmentDetailFloatingImageBannerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_fragment_detail_floating_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one required view there is no labeled block, so a failed lookup throws at once. The
   * root cast throws ClassCastException if the root is not a FrameLayout.
   */
  @NonNull
  public static TravelFragmentDetailFloatingImageBannerBinding bind(@NonNull View rootView) {
    int id = R.id.floating_image_banner;
    ImageView floatingImageBanner = ViewBindings.findChildViewById(rootView, id);
    if (floatingImageBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    return new TravelFragmentDetailFloatingImageBannerBinding((FrameLayout) rootView,
        floatingImageBanner);
  }
}
