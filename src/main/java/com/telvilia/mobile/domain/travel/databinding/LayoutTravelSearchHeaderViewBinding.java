/*
 * Wraps the search header layout in typed references to its five child views. inflate builds the
 * view tree from layout_travel_search_header_view and hands it to bind. bind finds each required
 * child by ID and returns a binding only if all five exist. The root itself must be a LinearLayout
 * because bind casts it. Callers use getRoot for the whole header and the public fields for the
 * date divider, customer-count text, search layout, search text and start/end date text.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;

public final class LayoutTravelSearchHeaderViewBinding implements ViewBinding {
  /**
   * Held as the layout root and returned by getRoot; it is the same object bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View dateAreaDivider;

  @NonNull
  public final TravelTextView headerCustomerCountText;

  @NonNull
  public final RippleLinearLayout headerSearchLayout;

  @NonNull
  public final TextView headerSearchText;

  @NonNull
  public final TravelTextView headerStartEndDateText;

  private LayoutTravelSearchHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull View dateAreaDivider, @NonNull TravelTextView headerCustomerCountText,
      @NonNull RippleLinearLayout headerSearchLayout, @NonNull TextView headerSearchText,
      @NonNull TravelTextView headerStartEndDateText) {
    this.rootView = rootView;
    this.dateAreaDivider = dateAreaDivider;
    this.headerCustomerCountText = headerCustomerCountText;
    this.headerSearchLayout = headerSearchLayout;
    this.headerSearchText = headerSearchText;
    this.headerStartEndDateText = headerStartEndDateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelSearchHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the call returns the layout's own root rather than the
    // parent, while parent still supplies layout params. The view is then added by hand, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_travel_search_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelSearchHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up, so a break leaves id holding the first ID not
    // found. The lines after this block run only in that case.
    missingId: {
      id = R.id.date_area_divider;
      View dateAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateAreaDivider == null) {
        break missingId;
      }

      id = R.id.header_customer_count_text;
      TravelTextView headerCustomerCountText = ViewBindings.findChildViewById(rootView, id);
      if (headerCustomerCountText == null) {
        break missingId;
      }

      id = R.id.header_search_layout;
      RippleLinearLayout headerSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchLayout == null) {
        break missingId;
      }

      id = R.id.header_search_text;
      TextView headerSearchText = ViewBindings.findChildViewById(rootView, id);
      if (headerSearchText == null) {
        break missingId;
      }

      id = R.id.header_start_end_date_text;
      TravelTextView headerStartEndDateText = ViewBindings.findChildViewById(rootView, id);
      if (headerStartEndDateText == null) {
        break missingId;
      }

      return new LayoutTravelSearchHeaderViewBinding((LinearLayout) rootView, dateAreaDivider,
          headerCustomerCountText, headerSearchLayout, headerSearchText, headerStartEndDateText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
