/*
 * Binds the travel title bar's search header, whose layout has a LinearLayout root. inflate builds
 * that root using parent only for layout parameters, adds it to parent only when asked, and then
 * hands it to bind. bind finds five required children below the root and keeps the root for
 * getRoot. Several fields are named differently from their IDs, so look up the ID in bind before
 * editing the layout.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class LayoutTravelTitleBarSearchHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID header_customer_count_text.
   */
  @NonNull
  public final TravelTextView customerCountText;

  /**
   * Filled from header_search_layout, which must be a RippleLinearLayout.
   */
  @NonNull
  public final RippleLinearLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TravelTextView headerStartEndDateText;

  /**
   * Filled from search_image_view, not from search_image as in the list page wizard bindings.
   */
  @NonNull
  public final ImageComponentView searchImage;

  private LayoutTravelTitleBarSearchHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TravelTextView customerCountText, @NonNull RippleLinearLayout searchLayout,
      @NonNull TextView searchText, @NonNull TravelTextView headerStartEndDateText,
      @NonNull ImageComponentView searchImage) {
    this.rootView = rootView;
    this.customerCountText = customerCountText;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.headerStartEndDateText = headerStartEndDateText;
    this.searchImage = searchImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelTitleBarSearchHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves the failing ID for the error
    // message. The first absent view in this order is the one reported.
    missingId: {
      id = R.id.header_customer_count_text;
      TravelTextView customerCountText = ViewBindings.findChildViewById(rootView, id);
      if (customerCountText == null) {
        break missingId;
      }

      id = R.id.header_search_layout;
      RippleLinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.header_search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.header_start_end_date_text;
      TravelTextView headerStartEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (headerStartEndDateText == null) {
        break missingId;
      }

      id = R.id.search_image_view;
      ImageComponentView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      // The cast runs only after all five children are found. A root that is not a LinearLayout
      // therefore passes the lookups and then fails here with ClassCastException.
      return new LayoutTravelTitleBarSearchHeaderViewBinding((LinearLayout) rootView,
          customerCountText, searchLayout, searchText, headerStartEndDateText, searchImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutTravelTitleBarSearchHeaderViewBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters that match
    // parent without adding the view. The explicit addView below then adds it only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_travel_title_bar_search_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return LayoutTravelTitleBarSearchHeaderViewBinding.bind(root);
  }
}
