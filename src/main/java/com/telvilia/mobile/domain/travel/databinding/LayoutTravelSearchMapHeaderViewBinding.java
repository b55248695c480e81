/*
 * Binds layout_travel_search_map_header_view to three typed children under a LinearLayout root: a
 * back ImageButton, a TravelListFilterCountView and a nested TravelSearchHeaderView. inflate
 * creates the tree detached, adds it to parent when asked, and delegates to bind. bind checks the
 * three IDs in order and throws NullPointerException naming the first one absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListFilterCountView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelSearchHeaderView;

public final class LayoutTravelSearchMapHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonBack;

  @NonNull
  public final TravelListFilterCountView filterCountView;

  @NonNull
  public final TravelSearchHeaderView travelSearchHeaderView;

  private LayoutTravelSearchMapHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonBack, @NonNull TravelListFilterCountView filterCountView,
      @NonNull TravelSearchHeaderView travelSearchHeaderView) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.filterCountView = filterCountView;
    this.travelSearchHeaderView = travelSearchHeaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelSearchMapHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root correct layout params without attaching it, so bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.layout_travel_search_map_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelSearchMapHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the error path, with id
    // set to the ID whose lookup returned null. For example, if button_back exists but
    // filter_count_view does not, the message names filter_count_view.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.filter_count_view;
      TravelListFilterCountView filterCountView = ViewBindings.findChildViewById(rootView, id);
      if (filterCountView == null) {
        break missingId;
      }

      id = R.id.travel_search_header_view;
      TravelSearchHeaderView travelSearchHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (travelSearchHeaderView == null) {
        break missingId;
      }

      return new LayoutTravelSearchMapHeaderViewBinding((LinearLayout) rootView, buttonBack,
          filterCountView, travelSearchHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
