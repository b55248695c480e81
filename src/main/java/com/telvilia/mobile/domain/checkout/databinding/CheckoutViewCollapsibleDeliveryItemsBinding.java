/*
 * Binds the views of the checkout_view_collapsible_delivery_items layout to typed fields. inflate
 * adds the layout's views straight into a required parent and then calls bind on that parent, so
 * the parent becomes the binding's root. bind looks up six child views by id in a fixed order and
 * builds the binding only once every one is found. The first missing id ends the search and
 * becomes a NullPointerException that names that id's resource.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView;
import com.telvilia.mobile.rds.units.MessageBox;
import com.google.android.flexbox.FlexboxLayout;

public final class CheckoutViewCollapsibleDeliveryItemsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View buttonGuideLine;

  @NonNull
  public final MessageBox checkoutMessageBox;

  @NonNull
  public final LinearLayout itemDetailList;

  @NonNull
  public final ButtonComponentView itemDetailListButton;

  @NonNull
  public final View msgBoxBottomMargin;

  @NonNull
  public final FlexboxLayout thumbnailList;

  private CheckoutViewCollapsibleDeliveryItemsBinding(@NonNull View rootView,
      @NonNull View buttonGuideLine, @NonNull MessageBox checkoutMessageBox,
      @NonNull LinearLayout itemDetailList, @NonNull ButtonComponentView itemDetailListButton,
      @NonNull View msgBoxBottomMargin, @NonNull FlexboxLayout thumbnailList) {
    this.rootView = rootView;
    this.buttonGuideLine = buttonGuideLine;
    this.checkoutMessageBox = checkoutMessageBox;
    this.itemDetailList = itemDetailList;
    this.itemDetailListButton = itemDetailListButton;
    this.msgBoxBottomMargin = msgBoxBottomMargin;
    this.thumbnailList = thumbnailList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutViewCollapsibleDeliveryItemsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was absent.
    int id;
    missingId: {
      id = R.id.button_guide_line;
      // ViewBindings.findChildViewById searches below rootView rather than rootView itself, and
      // returns null when rootView is not a ViewGroup.
      View buttonGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (buttonGuideLine == null) {
        break missingId;
      }

      id = R.id.checkout_message_box;
      MessageBox checkoutMessageBox = ViewBindings.findChildViewById(rootView, id);
      if (checkoutMessageBox == null) {
        break missingId;
      }

      id = R.id.item_detail_list;
      LinearLayout itemDetailList = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailList == null) {
        break missingId;
      }

      id = R.id.item_detail_list_button;
      ButtonComponentView itemDetailListButton = ViewBindings.findChildViewById(rootView, id);
      if (itemDetailListButton == null) {
        break missingId;
      }

      id = R.id.msg_box_bottom_margin;
      View msgBoxBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (msgBoxBottomMargin == null) {
        break missingId;
      }

      id = R.id.thumbnail_list;
      FlexboxLayout thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which backs the NonNull marks on
      // every field.
      return new CheckoutViewCollapsibleDeliveryItemsBinding(rootView, buttonGuideLine,
          checkoutMessageBox, itemDetailList, itemDetailListButton, msgBoxBottomMargin,
          thumbnailList);
    }
    // If item_detail_list is absent, the break leaves id at R.id.item_detail_list. The lookups for
    // the button, the margin and the thumbnail list never run, and the message ends with the full
    // resource name, of the form package:id/item_detail_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckoutViewCollapsibleDeliveryItemsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // A null parent is rejected before anything is inflated, because the views would have nowhere
    // to go and bind needs the parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, LayoutInflater attaches the inflated views to parent and returns
    // parent, so the return value is not needed here.
    inflater.inflate(R.layout.checkout_view_collapsible_delivery_items, parent);
    return bind(parent);
  }
}
