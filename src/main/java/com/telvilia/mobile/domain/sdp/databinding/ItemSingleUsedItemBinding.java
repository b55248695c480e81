/*
 * Wraps an inflated used-item layout so callers reach its ConstraintLayout root and five child
 * views through typed final fields instead of repeated lookups. inflate builds the view tree and
 * hands it to bind. bind resolves each child by ID and fails fast, naming the resource of the
 * first child it cannot find.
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

public final class ItemSingleUsedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryInfo;

  @NonNull
  public final TextView priceInfo;

  @NonNull
  public final Barrier priceInfoBarrier;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final TextView usedItemStatus;

  private ItemSingleUsedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deliveryInfo, @NonNull TextView priceInfo,
      @NonNull Barrier priceInfoBarrier, @NonNull LegoContainerView sduiPriceInfo,
      @NonNull TextView usedItemStatus) {
    this.rootView = rootView;
    this.deliveryInfo = deliveryInfo;
    this.priceInfo = priceInfo;
    this.priceInfoBarrier = priceInfoBarrier;
    this.sduiPriceInfo = sduiPriceInfo;
    this.usedItemStatus = usedItemStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSingleUsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent only to build the root's
    // layout params. Attaching is done on the next line, so the returned view is always the
    // layout's own root and never parent.
    View root = inflater.inflate(R.layout.item_single_used_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleUsedItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its ID is reported below.
    int id;
    // Each lookup first stores its ID in id, so when a null result breaks out of the block, id
    // still holds the view that was missing. The order delivery_info, price_info,
    // price_info_barrier, sdui_price_info, used_item_status decides which one is reported when
    // several are absent.
    missingId: {
      id = R.id.delivery_info;
      TextView deliveryInfo = ViewBindings.findChildViewById(rootView, id);
      if (deliveryInfo == null) {
        break missingId;
      }

      id = R.id.price_info;
      TextView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.price_info_barrier;
      Barrier priceInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (priceInfoBarrier == null) {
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

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSingleUsedItemBinding((ConstraintLayout) rootView, deliveryInfo, priceInfo,
          priceInfoBarrier, sduiPriceInfo, usedItemStatus);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so a missing
    // price_info is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
