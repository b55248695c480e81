/*
 * Binds the item_normal_used_item layout. Under a ConstraintLayout root it holds texts for
 * delivery info, price info and used-item status, a price-info barrier and a container for price
 * info. inflate creates the tree and passes the root to bind. bind finds the five children by id
 * in sequence and builds the holder only if none is missing.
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

public final class ItemNormalUsedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView deliveryInfo;

  @NonNull
  public final TextView priceInfo;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing of its own. It is still bound like
   * the other views and is equally required, so a layout without it fails in bind.
   */
  @NonNull
  public final Barrier priceInfoBarrier;

  @NonNull
  public final LegoContainerView sduiPriceInfo;

  @NonNull
  public final TextView usedItemStatus;

  private ItemNormalUsedItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemNormalUsedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false gives the root layout params from that
    // parent. The addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.item_normal_used_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalUsedItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Suppose the barrier is missing. The sequence stops at the third lookup, after deliveryInfo
    // and priceInfo were found, so sduiPriceInfo and usedItemStatus are never checked and the
    // report names price_info_barrier.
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

      return new ItemNormalUsedItemBinding((ConstraintLayout) rootView, deliveryInfo, priceInfo,
          priceInfoBarrier, sduiPriceInfo, usedItemStatus);
    }
    // getResourceName turns the id left by the break into its full resource name for the message,
    // so the exception points at the missing view rather than at a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
