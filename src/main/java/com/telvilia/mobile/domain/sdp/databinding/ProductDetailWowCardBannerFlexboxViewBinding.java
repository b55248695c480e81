/*
 * Binds the two required FlexboxLayout children of the product_detail_wow_card_banner_flexbox_view
 * layout to public fields. inflate attaches the layout to a given parent and binds that parent,
 * and bind runs the same lookups on any view. If either ID is absent, bind throws a
 * NullPointerException naming the first one missing. Because both fields have the same type, only
 * the IDs distinguish expandedFlexbox from flexbox.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailWowCardBannerFlexboxViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout expandedFlexbox;

  @NonNull
  public final FlexboxLayout flexbox;

  /**
   * Reached only from bind, so both fields hold views that were found.
   */
  private ProductDetailWowCardBannerFlexboxViewBinding(@NonNull View rootView,
      @NonNull FlexboxLayout expandedFlexbox, @NonNull FlexboxLayout flexbox) {
    this.rootView = rootView;
    this.expandedFlexbox = expandedFlexbox;
    this.flexbox = flexbox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailWowCardBannerFlexboxViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws with the message "parent" for a null parent, which the annotation alone would not
    // catch.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The content is attached to parent, and parent then serves as the binding's root.
    inflater.inflate(R.layout.product_detail_wow_card_banner_flexbox_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailWowCardBannerFlexboxViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // A miss on either lookup exits here with id set to that lookup's ID.
    missingId: {
      id = R.id.expanded_flexbox;
      FlexboxLayout expandedFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (expandedFlexbox == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      return new ProductDetailWowCardBannerFlexboxViewBinding(rootView, expandedFlexbox, flexbox);
    }
    // If expanded_flexbox is missing, flexbox is never looked up and the message ends in
    // id/expanded_flexbox.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
