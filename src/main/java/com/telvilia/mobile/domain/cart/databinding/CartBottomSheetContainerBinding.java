/*
 * Binds the cart bottom sheet container layout, with a RelativeLayout root, to four required
 * children: a divider, a subtitle text, a RecyclerView and a FrameLayout. inflate loads
 * R.layout.cart_bottom_sheet_container, adds it to a parent by hand when asked, and calls bind.
 * bind looks up the children in a fixed order and throws with the resource name of the first one
 * absent.
 */
package com.telvilia.mobile.domain.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.cart.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class CartBottomSheetContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Divider bottomSheetDivider;

  @NonNull
  public final TextView bottomSheetSubtitle;

  @NonNull
  public final RecyclerView cartListView;

  @NonNull
  public final FrameLayout cartLoadingModal;

  private CartBottomSheetContainerBinding(@NonNull RelativeLayout rootView,
      @NonNull Divider bottomSheetDivider, @NonNull TextView bottomSheetSubtitle,
      @NonNull RecyclerView cartListView, @NonNull FrameLayout cartLoadingModal) {
    this.rootView = rootView;
    this.bottomSheetDivider = bottomSheetDivider;
    this.bottomSheetSubtitle = bottomSheetSubtitle;
    this.cartListView = cartListView;
    this.cartLoadingModal = cartLoadingModal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartBottomSheetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand keeps root as the layout root, because attaching
    // through LayoutInflater would return the parent instead. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cart_bottom_sheet_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartBottomSheetContainerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported.
    int id;
    // A break leaves this block with id set to the lookup that failed. If the block reaches its
    // return, all four children were found.
    missingId: {
      // The ids carry a cart_ prefix that the field names drop: cart_bottom_sheet_divider is
      // bottomSheetDivider, and cart_bottom_sheet_subtitle is bottomSheetSubtitle.
      id = R.id.cart_bottom_sheet_divider;
      Divider bottomSheetDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetDivider == null) {
        break missingId;
      }

      id = R.id.cart_bottom_sheet_subtitle;
      TextView bottomSheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetSubtitle == null) {
        break missingId;
      }

      id = R.id.cart_list_view;
      RecyclerView cartListView = ViewBindings.findChildViewById(rootView, id);
      if (cartListView == null) {
        break missingId;
      }

      id = R.id.cart_loading_modal;
      FrameLayout cartLoadingModal = ViewBindings.findChildViewById(rootView, id);
      if (cartLoadingModal == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; another root class
      // throws a ClassCastException here.
      return new CartBottomSheetContainerBinding((RelativeLayout) rootView, bottomSheetDivider,
          bottomSheetSubtitle, cartListView, cartLoadingModal);
    }
    // Example: if cart_list_view is missing, the divider and subtitle lookups pass, id is
    // R.id.cart_list_view, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
