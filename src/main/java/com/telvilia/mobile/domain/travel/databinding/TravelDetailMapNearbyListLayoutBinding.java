/*
 * Gives typed access to the views of the travel_detail_map_nearby_list_layout layout: an arrow
 * image, a header layout, a touchable wrapper, a list view and a title text, under a
 * RelativeLayout root. inflate builds the tree and hands the root to bind, which looks up the five
 * children by ID and keeps them in final fields for the caller. If any ID is absent, bind throws
 * instead of returning a partly filled object.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.map.widget.NearbyListLayoutTouchableWrapper;

public final class TravelDetailMapNearbyListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final NearbyListLayoutTouchableWrapper layoutTouchableWrapper;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textTitle;

  private TravelDetailMapNearbyListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView arrowImage, @NonNull LinearLayout layoutHeader,
      @NonNull NearbyListLayoutTouchableWrapper layoutTouchableWrapper, @NonNull ListView listView,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.layoutHeader = layoutHeader;
    this.layoutTouchableWrapper = layoutTouchableWrapper;
    this.listView = listView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailMapNearbyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here applies the parent's layout parameters without adding the root. The root
    // is attached below only if asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.travel_detail_map_nearby_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailMapNearbyListLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress and is read only after a break, to report which view was
    // missing.
    int id;
    // Order matters only for the error. The checks run arrow_image, layout_header,
    // layout_touchable_wrapper, list_view, text_title, and the first one not found is the ID
    // reported.
    missingId: {
      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_touchable_wrapper;
      NearbyListLayoutTouchableWrapper layoutTouchableWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchableWrapper == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout and throws ClassCastException
      // otherwise.
      return new TravelDetailMapNearbyListLayoutBinding((RelativeLayout) rootView, arrowImage,
          layoutHeader, layoutTouchableWrapper, listView, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
