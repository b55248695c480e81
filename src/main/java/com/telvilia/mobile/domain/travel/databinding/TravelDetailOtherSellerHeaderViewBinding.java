/*
 * Binds the travel_detail_other_seller_header_view layout, whose LinearLayout root holds a product
 * name, a descriptions list, a divider, a horizontal scroll view and an insurance type container.
 * inflate produces the tree and calls bind, which looks up each child by ID and stops at the first
 * one missing. Otherwise bind builds an object whose fields point at those views. The fields are
 * final, so a binding keeps referring to the views it was created with.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelMultiListOfTextAttributeListView;

public final class TravelDetailOtherSellerHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelMultiListOfTextAttributeListView descriptions;

  @NonNull
  public final View dividerView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout insuranceTypeContainer;

  @NonNull
  public final TextView productName;

  private TravelDetailOtherSellerHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TravelMultiListOfTextAttributeListView descriptions, @NonNull View dividerView,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout insuranceTypeContainer, @NonNull TextView productName) {
    this.rootView = rootView;
    this.descriptions = descriptions;
    this.dividerView = dividerView;
    this.horizontalScrollView = horizontalScrollView;
    this.insuranceTypeContainer = insuranceTypeContainer;
    this.productName = productName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailOtherSellerHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached lets the parent set the root's layout parameters. The root joins parent
    // only when attachToParent is true, and parent must then not be null.
    View root = inflater.inflate(R.layout.travel_detail_other_seller_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailOtherSellerHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its search so that, after a break, the error path reports this
      // exact view. For example, a missing divider_view leaves id at R.id.divider_view.
      id = R.id.descriptions;
      TravelMultiListOfTextAttributeListView descriptions = ViewBindings.findChildViewById(rootView, id);
      if (descriptions == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.insurance_type_container;
      LinearLayout insuranceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (insuranceTypeContainer == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new TravelDetailOtherSellerHeaderViewBinding((LinearLayout) rootView, descriptions,
          dividerView, horizontalScrollView, insuranceTypeContainer, productName);
    }
    // getResourceName expands the numeric ID into its package-qualified name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
