/*
 * Gives typed access to the three views of the product_detail_view_top_rolling_badge layout. bind
 * looks up a plain View, a FrameLayout and a ViewFlipper by id under a root and builds the binding
 * only if all three are found; otherwise it throws naming the first missing id. inflate adds the
 * layout to a parent and binds that parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewTopRollingBadgeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View flipperBg;

  @NonNull
  public final FrameLayout flipperContainer;

  /**
   * The binding only holds this ViewFlipper; it adds no children to it and starts no flipping.
   */
  @NonNull
  public final ViewFlipper socialProofFlipper;

  private ProductDetailViewTopRollingBadgeBinding(@NonNull View rootView, @NonNull View flipperBg,
      @NonNull FrameLayout flipperContainer, @NonNull ViewFlipper socialProofFlipper) {
    this.rootView = rootView;
    this.flipperBg = flipperBg;
    this.flipperContainer = flipperContainer;
    this.socialProofFlipper = socialProofFlipper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Checks flipper_bg, flipper_container and social_proof_flipper in that order. If, for example,
   * only the container is missing, id is R.id.flipper_container when the break fires, and the
   * flipper is never looked up.
   */
  @NonNull
  public static ProductDetailViewTopRollingBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flipper_bg;
      View flipperBg = ViewBindings.findChildViewById(rootView, id);
      if (flipperBg == null) {
        break missingId;
      }

      id = R.id.flipper_container;
      FrameLayout flipperContainer = ViewBindings.findChildViewById(rootView, id);
      if (flipperContainer == null) {
        break missingId;
      }

      id = R.id.social_proof_flipper;
      ViewFlipper socialProofFlipper = ViewBindings.findChildViewById(rootView, id);
      if (socialProofFlipper == null) {
        break missingId;
      }

      return new ProductDetailViewTopRollingBadgeBinding(rootView, flipperBg, flipperContainer,
          socialProofFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewTopRollingBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before anything is inflated; @NonNull alone
    // does not enforce this at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_top_rolling_badge, parent);
    // parent, not a new view, becomes the binding's root, because inflate attaches the layout's
    // views directly to it.
    return bind(parent);
  }
}
