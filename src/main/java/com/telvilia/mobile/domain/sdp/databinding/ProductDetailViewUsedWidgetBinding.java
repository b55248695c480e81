/*
 * Binds the nine required child views of the product_detail_view_used_widget layout to typed
 * public fields. There are two ways in: inflate takes a parent, inflates the layout into it and
 * then binds that parent, and bind takes any existing view. bind looks each child up by resource
 * ID in a fixed order and builds a binding only when every lookup succeeds. The first missing view
 * stops the lookup with a NullPointerException that names its resource. getRoot then returns
 * whichever view was bound.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.TextButton;
import com.telvilia.mobile.rds.units.HeaderUnit;

public final class ProductDetailViewUsedWidgetBinding implements ViewBinding {
  /**
   * Either the parent passed to inflate or the view passed to bind; every field below is a view
   * found within it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextButton footerButton;

  @NonNull
  public final RecyclerView offerItemList;

  @NonNull
  public final ImageView otherSellerEndButton;

  @NonNull
  public final ConstraintLayout otherSellerHeader;

  @NonNull
  public final View otherSellerHeaderDivider;

  @NonNull
  public final TextView otherSellerInfo;

  @NonNull
  public final HeaderUnit usedItemHeader;

  @NonNull
  public final ConstraintLayout usedItemNudge;

  @NonNull
  public final View usedItemNudgeDivider;

  /**
   * Private, so bind is the only way to create an instance, and every field is therefore a view
   * that was actually found and is non-null.
   */
  private ProductDetailViewUsedWidgetBinding(@NonNull View rootView,
      @NonNull TextButton footerButton, @NonNull RecyclerView offerItemList,
      @NonNull ImageView otherSellerEndButton, @NonNull ConstraintLayout otherSellerHeader,
      @NonNull View otherSellerHeaderDivider, @NonNull TextView otherSellerInfo,
      @NonNull HeaderUnit usedItemHeader, @NonNull ConstraintLayout usedItemNudge,
      @NonNull View usedItemNudgeDivider) {
    this.rootView = rootView;
    this.footerButton = footerButton;
    this.offerItemList = offerItemList;
    this.otherSellerEndButton = otherSellerEndButton;
    this.otherSellerHeader = otherSellerHeader;
    this.otherSellerHeaderDivider = otherSellerHeaderDivider;
    this.otherSellerInfo = otherSellerInfo;
    this.usedItemHeader = usedItemHeader;
    this.usedItemNudge = usedItemNudge;
    this.usedItemNudgeDivider = usedItemNudgeDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For bindings made by inflate this is the caller's own parent, not a freshly inflated view.
    return rootView;
  }

  @NonNull
  public static ProductDetailViewUsedWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent fails here with the
    // short message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument call attaches the inflated content to parent, which is why the next line
    // binds parent itself instead of a returned root.
    inflater.inflate(R.layout.product_detail_view_used_widget, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewUsedWidgetBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the ID that was not
    // found. Only a pass in which all nine lookups succeed reaches the return statement.
    missingId: {
      id = R.id.footer_button;
      TextButton footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = R.id.offer_item_list;
      // The generic result is cast to the declared type on assignment, so a view with this ID but
      // a different class fails with a ClassCastException rather than the missing-view message.
      RecyclerView offerItemList = ViewBindings.findChildViewById(rootView, id);
      if (offerItemList == null) {
        break missingId;
      }

      id = R.id.other_seller_end_button;
      ImageView otherSellerEndButton = ViewBindings.findChildViewById(rootView, id);
      if (otherSellerEndButton == null) {
        break missingId;
      }

      id = R.id.other_seller_header;
      ConstraintLayout otherSellerHeader = ViewBindings.findChildViewById(rootView, id);
      if (otherSellerHeader == null) {
        break missingId;
      }

      id = R.id.other_seller_header_divider;
      View otherSellerHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (otherSellerHeaderDivider == null) {
        break missingId;
      }

      id = R.id.other_seller_info;
      TextView otherSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherSellerInfo == null) {
        break missingId;
      }

      id = R.id.used_item_header;
      HeaderUnit usedItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (usedItemHeader == null) {
        break missingId;
      }

      id = R.id.used_item_nudge;
      ConstraintLayout usedItemNudge = ViewBindings.findChildViewById(rootView, id);
      if (usedItemNudge == null) {
        break missingId;
      }

      id = R.id.used_item_nudge_divider;
      View usedItemNudgeDivider = ViewBindings.findChildViewById(rootView, id);
      if (usedItemNudgeDivider == null) {
        break missingId;
      }

      return new ProductDetailViewUsedWidgetBinding(rootView, footerButton, offerItemList,
          otherSellerEndButton, otherSellerHeader, otherSellerHeaderDivider, otherSellerInfo,
          usedItemHeader, usedItemNudge, usedItemNudgeDivider);
    }
    // The numeric ID is turned into its resource name for the message. For example, if
    // footer_button is found but offer_item_list is not, id holds the second ID and the message
    // ends in id/offer_item_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
