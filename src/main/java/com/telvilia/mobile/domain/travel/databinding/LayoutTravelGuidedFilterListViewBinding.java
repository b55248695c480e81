/*
 * Binds the layout layout_travel_guided_filter_list_view, rooted in a LinearLayout, to a
 * TravelListFilterCountView and a RecyclerView. inflate builds the tree and hands it to bind. bind
 * finds both children by id and throws on the first one missing, so both fields of an instance are
 * non-null.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tlp.widget.TravelListFilterCountView;

public final class LayoutTravelGuidedFilterListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelListFilterCountView guidedFilterCountView;

  @NonNull
  public final RecyclerView guidedFilterRecyclerView;

  private LayoutTravelGuidedFilterListViewBinding(@NonNull LinearLayout rootView,
      @NonNull TravelListFilterCountView guidedFilterCountView,
      @NonNull RecyclerView guidedFilterRecyclerView) {
    this.rootView = rootView;
    this.guidedFilterCountView = guidedFilterCountView;
    this.guidedFilterRecyclerView = guidedFilterRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTravelGuidedFilterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added afterwards, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_travel_guided_filter_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTravelGuidedFilterListViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // guided_filter_count_view is checked first, so if both children are absent the message names
    // it and the RecyclerView is never looked up.
    missingId: {
      id = R.id.guided_filter_count_view;
      TravelListFilterCountView guidedFilterCountView = ViewBindings.findChildViewById(rootView, id);
      if (guidedFilterCountView == null) {
        break missingId;
      }

      id = R.id.guided_filter_recycler_view;
      RecyclerView guidedFilterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guidedFilterRecyclerView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after both
      // children were found.
      return new LayoutTravelGuidedFilterListViewBinding((LinearLayout) rootView,
          guidedFilterCountView, guidedFilterRecyclerView);
    }
    // id still holds the id of the failed lookup, which is turned into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
