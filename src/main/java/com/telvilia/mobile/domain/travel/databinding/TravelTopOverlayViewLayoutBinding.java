/*
 * Binds the top overlay layout, a LinearLayout root holding a bottom divider and an item list
 * header view, into final fields. inflate creates the tree unattached, attaches it only on request
 * and then calls bind. bind finds the divider and then the header by id, and throws naming the
 * first one missing.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.ItemListHeaderViewV2;

public final class TravelTopOverlayViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ItemListHeaderViewV2 itemHeaderView;

  private TravelTopOverlayViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View divider, @NonNull ItemListHeaderViewV2 itemHeaderView) {
    this.rootView = rootView;
    this.divider = divider;
    this.itemHeaderView = itemHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelTopOverlayViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind later casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.travel_top_overlay_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelTopOverlayViewLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of this block with its id still set.
    int id;
    missingId: {
      // The divider field is filled from the layout id diver_bottom, so renaming that id in the
      // layout needs the matching change here.
      id = R.id.diver_bottom;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_header_view_v2;
      // Checked after diver_bottom, so if both are absent the message reports diver_bottom.
      ItemListHeaderViewV2 itemHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (itemHeaderView == null) {
        break missingId;
      }

      // The root cast runs only after both children resolve; a root of another type throws
      // ClassCastException here.
      return new TravelTopOverlayViewLayoutBinding((LinearLayout) rootView, divider, itemHeaderView);
    }
    // id holds the lookup that failed, and its resource name becomes part of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
