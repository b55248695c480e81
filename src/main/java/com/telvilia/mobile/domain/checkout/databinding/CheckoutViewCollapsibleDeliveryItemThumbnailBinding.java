/*
 * Binds the collapsible delivery item thumbnail layout by inflating it into a given parent. It
 * then resolves the item count text, the thumbnail image component and its mask view under that
 * parent. The binding's root is the parent itself, and a missing child ends binding with an
 * exception.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class CheckoutViewCollapsibleDeliveryItemThumbnailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final ImageComponentView thumbnail;

  @NonNull
  public final View thumbnailMask;

  private CheckoutViewCollapsibleDeliveryItemThumbnailBinding(@NonNull View rootView,
      @NonNull TextView itemCount, @NonNull ImageComponentView thumbnail,
      @NonNull View thumbnailMask) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.thumbnail = thumbnail;
    this.thumbnailMask = thumbnailMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewCollapsibleDeliveryItemThumbnailBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With no parent there is nothing to attach to, so null is rejected up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null; the returned view is ignored and bind works on parent.
    inflater.inflate(R.layout.checkout_view_collapsible_delivery_item_thumbnail, parent);
    return bind(parent);
  }

  @NonNull
  public static CheckoutViewCollapsibleDeliveryItemThumbnailBinding bind(@NonNull View rootView) {
    // Checks item_count, thumbnail and thumbnail_mask in that order. If thumbnail is the first one
    // absent, id is R.id.thumbnail at the break and the error names it.
    int id;
    missingId: {
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageComponentView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.thumbnail_mask;
      // thumbnailMask is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View thumbnailMask = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMask == null) {
        break missingId;
      }

      return new CheckoutViewCollapsibleDeliveryItemThumbnailBinding(rootView, itemCount, thumbnail,
          thumbnailMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
