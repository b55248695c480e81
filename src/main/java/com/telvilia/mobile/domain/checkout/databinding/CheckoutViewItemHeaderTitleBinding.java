/*
 * Wraps the checkout_view_item_header_title layout in typed references to its four required child
 * views and its ConstraintLayout root. inflate builds the view tree and then hands it to bind.
 * bind looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find. Callers then read the public final fields instead of searching the tree themselves.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemHeaderTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailInfoContainer;

  @NonNull
  public final ImageView detailInfoImg;

  @NonNull
  public final TextView detailInfoText;

  @NonNull
  public final TextView headerTitleTv;

  /**
   * Holds the same object as rootView, because bind casts the root once for each field, so
   * getRoot() and rootLayout return one view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private CheckoutViewItemHeaderTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailInfoContainer, @NonNull ImageView detailInfoImg,
      @NonNull TextView detailInfoText, @NonNull TextView headerTitleTv,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.detailInfoContainer = detailInfoContainer;
    this.detailInfoImg = detailInfoImg;
    this.detailInfoText = detailInfoText;
    this.headerTitleTv = headerTitleTv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params; the root is added
    // by hand below only when asked. A null parent with attachToParent true therefore fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.checkout_view_item_header_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutViewItemHeaderTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id set to the first missing
    // child in this order. For example, if the container is found but detail_info_img is absent,
    // the block exits with id == R.id.detail_info_img.
    missingId: {
      id = R.id.detail_info_container;
      LinearLayout detailInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoContainer == null) {
        break missingId;
      }

      id = R.id.detail_info_img;
      ImageView detailInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoImg == null) {
        break missingId;
      }

      id = R.id.detail_info_text;
      TextView detailInfoText = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoText == null) {
        break missingId;
      }

      id = R.id.header_title_tv;
      TextView headerTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (headerTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; the root
      // itself is never looked up by id.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new CheckoutViewItemHeaderTitleBinding((ConstraintLayout) rootView,
          detailInfoContainer, detailInfoImg, detailInfoText, headerTitleTv, rootLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id into its
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
