/*
 * Binds a product-switch layout. inflate adds the layout's views into a caller-supplied parent and
 * then binds that parent. bind looks up four required child views by id and wraps them in a
 * binding object. Lookups run in a fixed order and stop at the first missing view, which is named
 * by its resource name in a NullPointerException. The binding only keeps references; the views
 * stay owned by the parent hierarchy.
 */
package com.telvilia.mobile.domain.livestream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.livestream.R;
import com.telvilia.mobile.domain.livestream.liveroom.view.RoomProductItemView;

/**
 * Holds two RoomProductItemView references, a FrameLayout and a TextView, all found under one
 * root. Every field is final and non-null once bind succeeds.
 */
public final class ViewRoomProductSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RoomProductItemView productHolderBack;

  @NonNull
  public final RoomProductItemView productHolderFront;

  @NonNull
  public final FrameLayout switchContainer;

  @NonNull
  public final TextView tvProductCount;

  private ViewRoomProductSwitchBinding(@NonNull View rootView,
      @NonNull RoomProductItemView productHolderBack,
      @NonNull RoomProductItemView productHolderFront, @NonNull FrameLayout switchContainer,
      @NonNull TextView tvProductCount) {
    this.rootView = rootView;
    this.productHolderBack = productHolderBack;
    this.productHolderFront = productHolderFront;
    this.switchContainer = switchContainer;
    this.tvProductCount = tvProductCount;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRoomProductSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent is rejected up front because the layout is attached directly into it and the
    // parent itself becomes the binding root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_room_product_switch, parent);
    // The root passed to bind is the parent, so getRoot returns the caller's container rather than
    // a view created by the layout.
    return bind(parent);
  }

  @NonNull
  public static ViewRoomProductSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_holder_back;
      RoomProductItemView productHolderBack = ViewBindings.findChildViewById(rootView, id);
      if (productHolderBack == null) {
        break missingId;
      }

      id = R.id.product_holder_front;
      RoomProductItemView productHolderFront = ViewBindings.findChildViewById(rootView, id);
      if (productHolderFront == null) {
        break missingId;
      }

      id = R.id.switch_container;
      FrameLayout switchContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      return new ViewRoomProductSwitchBinding(rootView, productHolderBack, productHolderFront,
          switchContainer, tvProductCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
