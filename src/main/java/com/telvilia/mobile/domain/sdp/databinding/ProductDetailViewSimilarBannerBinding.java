/*
 * Finds the seven child views of the similar-products banner under a given root and keeps each one
 * as a public final field, so callers can fill them with content. inflate adds the layout's views
 * directly to the caller's parent and then runs bind on that same parent, so getRoot returns the
 * caller's container. bind checks the IDs in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names it.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.foundation.view.RoundedImageView;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewSimilarBannerBinding implements ViewBinding {
  /**
   * The root whose descendants were searched; after inflate it is the parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RoundedImageView background;

  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Divider divider;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView plus;

  @NonNull
  public final RoundedImageView plusContainer;

  /**
   * Private, so an instance exists only after bind has found every view, which is what lets each
   * field be marked non-null.
   */
  private ProductDetailViewSimilarBannerBinding(@NonNull final View rootView,
      @NonNull final RoundedImageView background, @NonNull final ConstraintLayout bannerContainer,
      @NonNull final TextView description, @NonNull final Divider divider,
      @NonNull final RoundedImageView image, @NonNull final ImageView plus,
      @NonNull final RoundedImageView plusContainer) {
    this.rootView = rootView;
    this.background = background;
    this.bannerContainer = bannerContainer;
    this.description = description;
    this.divider = divider;
    this.image = image;
    this.plus = plus;
    this.plusContainer = plusContainer;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSimilarBannerBinding bind(@NonNull final View rootView) {
    int id;
    // Each step writes its ID to id before searching, so a break out of this labeled block leaves
    // id naming the missing view; e.g., if divider is absent, the first three lookups pass and id
    // stays R.id.divider.
    missingId: {
      id = R.id.background;
      final RoundedImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.banner_container;
      final ConstraintLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.description;
      final TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      final Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      final RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.plus;
      final ImageView plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plus_container;
      final RoundedImageView plusContainer = ViewBindings.findChildViewById(rootView, id);
      if (plusContainer == null) {
        break missingId;
      }

      return new ProductDetailViewSimilarBannerBinding(rootView, background, bannerContainer, description, divider, image, plus, plusContainer);
    }
    // Turns the numeric ID into its resource name so the message is readable.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewSimilarBannerBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // @NonNull is only an annotation, so a null parent is rejected here before inflation can use
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why bind is then run on
    // parent itself.
    inflater.inflate(R.layout.product_detail_view_similar_banner, parent);
    return bind(parent);
  }
}
