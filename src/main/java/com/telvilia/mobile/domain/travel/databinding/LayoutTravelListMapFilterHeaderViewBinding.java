/*
 * Binds the map filter header layout, giving typed access to a filter count view, a map button
 * view and a sort text under a LinearLayout root. inflate builds the tree and passes it to bind,
 * which can also wrap an existing tree. bind looks up the three ids in field order and throws
 * naming the first missing one, so a returned binding holds no null field.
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
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListFilterCountView;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListMapButtonView;

public final class LayoutTravelListMapFilterHeaderViewBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an instance of TravelListFilterCountView; a view of another class under
   * filter_count_view throws ClassCastException when bind assigns it.
   */
  @NonNull
  public final TravelListFilterCountView filterCountView;

  @NonNull
  public final TravelListMapButtonView mapButtonView;

  @NonNull
  public final TextView sortText;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private LayoutTravelListMapFilterHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull TravelListFilterCountView filterCountView,
      @NonNull TravelListMapButtonView mapButtonView, @NonNull TextView sortText) {
    this.rootView = rootView;
    this.filterCountView = filterCountView;
    this.mapButtonView = mapButtonView;
    this.sortText = sortText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it; inflating
   * unattached keeps the returned view the layout root that bind needs.
   */
  @NonNull
  public static LayoutTravelListMapFilterHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_travel_list_map_filter_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The id variable is updated before each search, so a break leaves it holding the id that could
   * not be found, for example map_button_view when only that view is absent.
   */
  @NonNull
  public static LayoutTravelListMapFilterHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_count_view;
      TravelListFilterCountView filterCountView = ViewBindings.findChildViewById(rootView, id);
      if (filterCountView == null) {
        break missingId;
      }

      id = R.id.map_button_view;
      TravelListMapButtonView mapButtonView = ViewBindings.findChildViewById(rootView, id);
      if (mapButtonView == null) {
        break missingId;
      }

      id = R.id.sort_text;
      TextView sortText = ViewBindings.findChildViewById(rootView, id);
      if (sortText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutTravelListMapFilterHeaderViewBinding((LinearLayout) rootView,
          filterCountView, mapButtonView, sortText);
    }
    // Only reached after a break; the id's resource name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
