/*
 * Binds the facility detail layout: a title, a LinearLayout for the facility list, a more button
 * with its count and a see-detail button container, under a LinearLayout root. inflate inflates
 * without attaching, adds the root to the parent on request and calls bind. bind checks the five
 * ids in field order and either returns a fully populated instance or throws with the first absent
 * id.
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

import com.telvilia.mobile.domain.travel.R;

public final class TravelFacilityDetailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout facilityListLayout;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final TextView moreCount;

  @NonNull
  public final LinearLayout seeDetailButtonLayout;

  @NonNull
  public final TextView title;

  /**
   * Reachable only through bind, which supplies five non-null children.
   */
  private TravelFacilityDetailViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout facilityListLayout, @NonNull TextView moreButton,
      @NonNull TextView moreCount, @NonNull LinearLayout seeDetailButtonLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.facilityListLayout = facilityListLayout;
    this.moreButton = moreButton;
    this.moreCount = moreCount;
    this.seeDetailButtonLayout = seeDetailButtonLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelFacilityDetailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching, inflate returns the layout root that bind expects; with it, inflate would
    // return the parent.
    View root = inflater.inflate(R.layout.travel_facility_detail_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelFacilityDetailViewBinding bind(@NonNull View rootView) {
    // Falls through to the exception with the id of the first missing child view
    int id;
    // Lookups run in the order below; a null result breaks out with id still holding the failing
    // view's id.
    missingId: {
      id = R.id.facility_list_layout;
      LinearLayout facilityListLayout = ViewBindings.findChildViewById(rootView, id);
      if (facilityListLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.more_count;
      TextView moreCount = ViewBindings.findChildViewById(rootView, id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.see_detail_button_layout;
      LinearLayout seeDetailButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (seeDetailButtonLayout == null) {
        break missingId;
      }

      // R.id.title is the last check; reaching the return means all five children were found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TravelFacilityDetailViewBinding((LinearLayout) rootView, facilityListLayout,
          moreButton, moreCount, seeDetailButtonLayout, title);
    }
    // For example, if more_count is missing, the first two lookups succeed, the third breaks out,
    // and the message names more_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
