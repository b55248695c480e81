/*
 * Binds the second checkout text chip layout, with a mask, rounded thumbnail, thumbnail container,
 * top badge and label title. The layout is inflated into a parent the caller provides. inflate
 * adds the views to that parent and binds the parent, so the binding root is the caller's view.
 * bind checks five required ids in a fixed order, throws a NullPointerException naming the first
 * one missing, and otherwise builds the binding.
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
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelComponentView;

public final class CheckoutViewItemTextChipV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View mask;

  @NonNull
  public final RoundedImageView thumbnail;

  @NonNull
  public final FrameLayout thumbnailContainer;

  @NonNull
  public final ImageView thumbnailTopBadge;

  @NonNull
  public final LabelComponentView title;

  private CheckoutViewItemTextChipV2Binding(@NonNull View rootView, @NonNull View mask,
      @NonNull RoundedImageView thumbnail, @NonNull FrameLayout thumbnailContainer,
      @NonNull ImageView thumbnailTopBadge, @NonNull LabelComponentView title) {
    this.rootView = rootView;
    this.mask = mask;
    this.thumbnail = thumbnail;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailTopBadge = thumbnailTopBadge;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewItemTextChipV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent cannot be null because the layout's views go into it and it becomes the binding
    // root. This check rejects null with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The inflated views are attached to the parent, and the return value is not used. getRoot
    // later returns this same parent.
    inflater.inflate(R.layout.checkout_view_item_text_chip_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewItemTextChipV2Binding bind(@NonNull View rootView) {
    int id;
    // The mask is checked first and the title last. If several ids are missing, the reported one
    // is whichever comes earliest in this order.
    missingId: {
      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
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

      id = R.id.title;
      LabelComponentView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is passed through uncast, so the binding does not depend on the parent's concrete
      // type.
      return new CheckoutViewItemTextChipV2Binding(rootView, mask, thumbnail, thumbnailContainer,
          thumbnailTopBadge, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
