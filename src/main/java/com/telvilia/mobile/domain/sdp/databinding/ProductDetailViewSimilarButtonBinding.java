/*
 * Holds the eight child views of the similar-products button layout: a static button with its
 * icon, a dynamic button with a text and left and right icons, and a SimilarProductsView overlap
 * area. inflate places the layout's views straight into the caller's parent and binds that parent,
 * so the parent becomes the root. bind resolves the IDs one by one and throws on the first absent
 * view, so a returned binding never holds a null field.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.similarbutton.SimilarProductsView;

public final class ProductDetailViewSimilarButtonBinding implements ViewBinding {
  /**
   * The container that was searched; with inflate this is the caller's parent, not a view created
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dynamicButton;

  @NonNull
  public final ImageView dynamicButtonIconLeft;

  @NonNull
  public final FrameLayout dynamicButtonIconLeftContainer;

  @NonNull
  public final ImageView dynamicButtonIconRight;

  @NonNull
  public final TextView dynamicButtonText;

  @NonNull
  public final SimilarProductsView overlapContent;

  @NonNull
  public final FrameLayout staticButton;

  @NonNull
  public final ImageView staticButtonIcon;

  /**
   * Private: only bind builds instances, and only after all eight lookups have succeeded.
   */
  private ProductDetailViewSimilarButtonBinding(@NonNull final View rootView,
      @NonNull final ConstraintLayout dynamicButton, @NonNull final ImageView dynamicButtonIconLeft,
      @NonNull final FrameLayout dynamicButtonIconLeftContainer,
      @NonNull final ImageView dynamicButtonIconRight, @NonNull final TextView dynamicButtonText,
      @NonNull final SimilarProductsView overlapContent, @NonNull final FrameLayout staticButton,
      @NonNull final ImageView staticButtonIcon) {
    this.rootView = rootView;
    this.dynamicButton = dynamicButton;
    this.dynamicButtonIconLeft = dynamicButtonIconLeft;
    this.dynamicButtonIconLeftContainer = dynamicButtonIconLeftContainer;
    this.dynamicButtonIconRight = dynamicButtonIconRight;
    this.dynamicButtonText = dynamicButtonText;
    this.overlapContent = overlapContent;
    this.staticButton = staticButton;
    this.staticButtonIcon = staticButtonIcon;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSimilarButtonBinding bind(@NonNull final View rootView) {
    int id;
    // id always holds the ID being looked up, so on a break it names the missing view; e.g., if
    // only static_button_icon is absent, seven lookups pass and the message names that ID.
    missingId: {
      id = R.id.dynamic_button;
      final ConstraintLayout dynamicButton = ViewBindings.findChildViewById(rootView, id);
      if (dynamicButton == null) {
        break missingId;
      }

      id = R.id.dynamic_button_icon_left;
      final ImageView dynamicButtonIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (dynamicButtonIconLeft == null) {
        break missingId;
      }

      id = R.id.dynamic_button_icon_left_container;
      final FrameLayout dynamicButtonIconLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (dynamicButtonIconLeftContainer == null) {
        break missingId;
      }

      id = R.id.dynamic_button_icon_right;
      final ImageView dynamicButtonIconRight = ViewBindings.findChildViewById(rootView, id);
      if (dynamicButtonIconRight == null) {
        break missingId;
      }

      id = R.id.dynamic_button_text;
      final TextView dynamicButtonText = ViewBindings.findChildViewById(rootView, id);
      if (dynamicButtonText == null) {
        break missingId;
      }

      id = R.id.overlap_content;
      // findChildViewById returns a generic type, so the cast to SimilarProductsView happens at
      // this assignment; a view of another class under overlap_content throws ClassCastException
      // here instead of the missing-ID error.
      final SimilarProductsView overlapContent = ViewBindings.findChildViewById(rootView, id);
      if (overlapContent == null) {
        break missingId;
      }

      id = R.id.static_button;
      final FrameLayout staticButton = ViewBindings.findChildViewById(rootView, id);
      if (staticButton == null) {
        break missingId;
      }

      id = R.id.static_button_icon;
      final ImageView staticButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (staticButtonIcon == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view.
      return new ProductDetailViewSimilarButtonBinding(rootView, dynamicButton, dynamicButtonIconLeft, dynamicButtonIconLeftContainer, dynamicButtonIconRight, dynamicButtonText, overlapContent, staticButton, staticButtonIcon);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewSimilarButtonBinding inflate(@NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent) {
    // Rejects a null parent explicitly, because the annotation alone does not stop one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with attachment to parent is why bind receives parent and searches under it for
    // the IDs.
    inflater.inflate(R.layout.product_detail_view_similar_button, parent);
    return bind(parent);
  }
}
