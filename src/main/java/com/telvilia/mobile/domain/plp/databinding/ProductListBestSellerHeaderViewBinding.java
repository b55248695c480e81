/*
 * Binds the best seller header layout, R.layout.product_list_best_seller_header_view, whose root
 * is a LinearLayout. inflate builds the tree and calls bind. bind finds six children by id and
 * reuses the root itself as containerLayout before calling the private constructor. If any id is
 * missing, bind throws naming it, so no field is ever null.
 */
package com.telvilia.mobile.domain.plp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.plp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductListBestSellerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the id bottom_bg, not under a name matching the field.
   */
  @NonNull
  public final FrameLayout bottomBackground;

  @NonNull
  public final FlexboxLayout disclaimerFlexBoxLayout;

  @NonNull
  public final LinearLayout disclaimerWrapper;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ImageView leftImage;

  /**
   * Same object as rootView, exposed publicly; bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView rightImage;

  private ProductListBestSellerHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bottomBackground, @NonNull FlexboxLayout disclaimerFlexBoxLayout,
      @NonNull LinearLayout disclaimerWrapper, @NonNull ConstraintLayout headerContainer,
      @NonNull ImageView leftImage, @NonNull LinearLayout containerLayout,
      @NonNull ImageView rightImage) {
    this.rootView = rootView;
    this.bottomBackground = bottomBackground;
    this.disclaimerFlexBoxLayout = disclaimerFlexBoxLayout;
    this.disclaimerWrapper = disclaimerWrapper;
    this.headerContainer = headerContainer;
    this.leftImage = leftImage;
    this.containerLayout = containerLayout;
    this.rightImage = rightImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListBestSellerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; when attachToParent is true,
    // parent must be non-null, as addView is then called on it.
    View root = inflater.inflate(R.layout.product_list_best_seller_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListBestSellerHeaderViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each lookup, so a break leaves it at the first missing view. For
    // example, a layout lacking left_image exits with id set to R.id.left_image, and right_image
    // is never searched.
    missingId: {
      id = R.id.bottom_bg;
      FrameLayout bottomBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBackground == null) {
        break missingId;
      }

      id = R.id.disclaimer_flex_box_layout;
      FlexboxLayout disclaimerFlexBoxLayout = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerFlexBoxLayout == null) {
        break missingId;
      }

      id = R.id.disclaimer_wrapper;
      LinearLayout disclaimerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerWrapper == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      // No lookup here: the root doubles as containerLayout. A root that is not a LinearLayout
      // throws ClassCastException at this cast, before right_image is checked.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      return new ProductListBestSellerHeaderViewBinding((LinearLayout) rootView, bottomBackground,
          disclaimerFlexBoxLayout, disclaimerWrapper, headerContainer, leftImage, containerLayout,
          rightImage);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
