/*
 * Wraps the travel_detail_location_info_view_layout layout. inflate builds the views and passes
 * the root to bind, which finds two TextViews by ID and stores them with the LinearLayout root in
 * final fields. bind throws NullPointerException naming the first missing ID, checked in the order
 * location_image_text, then location_text.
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

public final class TravelDetailLocationInfoViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationImageText;

  @NonNull
  public final TextView locationText;

  private TravelDetailLocationInfoViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationImageText, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.locationImageText = locationImageText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailLocationInfoViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it picks up the parent's layout parameters. It is added
    // by hand only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.travel_detail_location_info_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailLocationInfoViewLayoutBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it identifies the missing view
    // for the message built below.
    int id;
    missingId: {
      id = R.id.location_image_text;
      TextView locationImageText = ViewBindings.findChildViewById(rootView, id);
      if (locationImageText == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      return new TravelDetailLocationInfoViewLayoutBinding((LinearLayout) rootView,
          locationImageText, locationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
