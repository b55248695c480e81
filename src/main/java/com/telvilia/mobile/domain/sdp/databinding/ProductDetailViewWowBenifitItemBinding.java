/*
 * Binds the two required child views of the product_detail_view_wow_benifit_item layout, a text
 * view and a badge image, to public fields. inflate attaches the layout to a given parent and
 * binds that parent, and bind can also be used on an existing view. bind throws a
 * NullPointerException naming the first of the two IDs it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewWowBenifitItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView itemTextView;

  @NonNull
  public final ImageView nudgeBadge;

  /**
   * Only bind constructs instances, so both fields are always non-null views.
   */
  private ProductDetailViewWowBenifitItemBinding(@NonNull View rootView,
      @NonNull TextView itemTextView, @NonNull ImageView nudgeBadge) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
    this.nudgeBadge = nudgeBadge;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewWowBenifitItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the message "parent" here because the non-null annotation is not checked at run
    // time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout to parent, so the returned binding's root is parent rather than a new
    // view.
    inflater.inflate(R.layout.product_detail_view_wow_benifit_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewWowBenifitItemBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Exiting this block early skips the constructor call, and id is left holding whichever of the
    // two IDs was not found.
    missingId: {
      id = R.id.item_text_view;
      TextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.nudge_badge;
      ImageView nudgeBadge = ViewBindings.findChildViewById(rootView, id);
      if (nudgeBadge == null) {
        break missingId;
      }

      return new ProductDetailViewWowBenifitItemBinding(rootView, itemTextView, nudgeBadge);
    }
    // If item_text_view is missing, nudge_badge is never checked and the message ends in
    // id/item_text_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
