/*
 * Gives typed access to a section holding a delivery period text, a RecyclerView container and an
 * ImageView with the id top_divider. bind finds the three ids beneath the root in a fixed order
 * and names the first missing one in a NullPointerException. inflate requires a parent, inflates
 * into it and binds it.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;

public final class ProductDetailViewPeriodInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView deliveryPeriod;

  @NonNull
  public final RecyclerView periodContainer;

  @NonNull
  public final ImageView topDivider;

  private ProductDetailViewPeriodInfoBinding(@NonNull View rootView,
      @NonNull TextView deliveryPeriod, @NonNull RecyclerView periodContainer,
      @NonNull ImageView topDivider) {
    this.rootView = rootView;
    this.deliveryPeriod = deliveryPeriod;
    this.periodContainer = periodContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewPeriodInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delivery_period;
      TextView deliveryPeriod = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPeriod == null) {
        break missingId;
      }

      id = R.id.period_container;
      // The RecyclerView is only located here; this binding sets neither its adapter nor its
      // layout manager.
      RecyclerView periodContainer = ViewBindings.findChildViewById(rootView, id);
      if (periodContainer == null) {
        break missingId;
      }

      id = R.id.top_divider;
      ImageView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewPeriodInfoBinding(rootView, deliveryPeriod, periodContainer,
          topDivider);
    }
    // With top_divider missing, for example, the message ends in :id/top_divider, the resource
    // name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewPeriodInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Checked first, since bind is run on this parent and returns it as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_period_info, parent);
    return bind(parent);
  }
}
