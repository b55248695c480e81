/*
 * Binds the checkout chip layout that has a thumbnail, a top badge, a bottom arrow and a selection
 * mask. The layout is inflated directly into a parent the caller supplies. inflate adds the
 * layout's views to that parent and then binds the parent, so the binding root is the caller's
 * view, typed only as View. bind looks up five required children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.checkout.R;

public final class CheckoutViewItemRluxTextChipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final View selectedChipMask;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final ImageView thumbnailTopBadge;

  private CheckoutViewItemRluxTextChipBinding(@NonNull View rootView,
      @NonNull ImageView bottomArrow, @NonNull View selectedChipMask,
      @NonNull RoundedImageView thumbnail, @NonNull FrameLayout thumbnailContainer,
      @NonNull ImageView thumbnailTopBadge) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.selectedChipMask = selectedChipMask;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailTopBadge = thumbnailTopBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemRluxTextChipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required, not optional, because it receives the inflated views and becomes the
    // binding root. A null parent is rejected here with a message naming it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The views are added to the parent and the returned view is discarded. Binding the parent is
    // what makes getRoot return the caller's view.
    inflater.inflate(R.layout.checkout_view_item_rlux_text_chip, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemRluxTextChipBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id an error names. For example, if both the thumbnail and the
    // top badge are missing, the message names the thumbnail, because it is checked first.
    missingId: {
      id = R.id.bottom_arrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.selected_chip_mask;
      View selectedChipMask = ViewBindings.findChildViewById(rootView, id);
      if (selectedChipMask == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      RoundedImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_container;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail_top_badge;
      ImageView thumbnailTopBadge = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailTopBadge == null) {
        break missingId;
      }

      // The root is stored as given, without a cast, so bind accepts any view whose children
      // include all five ids.
      return new CheckoutViewItemRluxTextChipBinding(rootView, bottomArrow, selectedChipMask,
          thumbnail, thumbnailContainer, thumbnailTopBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
