/*
 * Binds the item_normal_used_item_v2 layout's views to typed fields so callers avoid repeated
 * lookups. inflate creates the layout and hands its root to bind. bind finds six required children
 * by id in a fixed order and builds the binding through the private constructor. A missing child
 * stops the lookup and raises an exception naming that id. The root must be a ConstraintLayout,
 * and every field is final and set once at construction.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView;
import com.telvilia.mobile.domain.sdp.R;
import com.google.android.flexbox.FlexboxLayout;

/**
 * Holds a ConstraintLayout root and six children; instances come only from bind, since the
 * constructor is private.
 */
public final class ItemNormalUsedItemV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryInfo;

  @NonNull
  public final Barrier deliveryInfoBarrier;

  @NonNull
  public final FlexboxLayout deliveryInfoFlexbox;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final TextView usedItemStatus;

  private ItemNormalUsedItemV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryInfo, @NonNull Barrier deliveryInfoBarrier,
      @NonNull FlexboxLayout deliveryInfoFlexbox, @NonNull TextView priceInfo,
      @NonNull LegoContainerView sduiPriceInfo, @NonNull TextView usedItemStatus) {
    this.rootView = rootView;
    this.deliveryInfo = deliveryInfo;
    this.deliveryInfoBarrier = deliveryInfoBarrier;
    this.deliveryInfoFlexbox = deliveryInfoFlexbox;
    this.priceInfo = priceInfo;
    this.sduiPriceInfo = sduiPriceInfo;
    this.usedItemStatus = usedItemStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalUsedItemV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout parameters for the root, while
    // the flag below decides whether it is added.
    View root = inflater.inflate(R.layout.item_normal_used_item_v2, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalUsedItemV2Binding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup jump straight to the error path with id still holding the id
    // that failed. For example, a missing price_info leaves id at R.id.price_info, and the
    // used_item_status lookup never runs.
    missingId: {
      id = R.id.delivery_info;
      TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.delivery_info_barrier;
      Barrier deliveryInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoBarrier == null) {
        break missingId;
      }

      id = R.id.delivery_info_flexbox;
      FlexboxLayout deliveryInfoFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfoFlexbox == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.sdui_price_info;
      LegoContainerView sduiPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (sduiPriceInfo == null) {
        break missingId;
      }

      id = R.id.used_item_status;
      TextView usedItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (usedItemStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemNormalUsedItemV2Binding((ConstraintLayout) rootView, deliveryInfo,
          deliveryInfoBarrier, deliveryInfoFlexbox, priceInfo, sduiPriceInfo, usedItemStatus);
    }
    // getResourceName gives the full name, in the form package:id/entry, so the message points at
    // the absent layout child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
