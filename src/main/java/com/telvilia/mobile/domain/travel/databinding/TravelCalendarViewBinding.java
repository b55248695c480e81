/*
 * Binds the main calendar layout, a RelativeLayout root holding a header row with short Saturday
 * and Sunday labels, a delimiter view, and a RecyclerView. inflate builds the layout and hands it
 * to bind, which finds each child by id in order and builds the binding only if all are present.
 * container is not looked up: it is the root itself, so getRoot and container return the same
 * object.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;

public final class TravelCalendarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final View layoutHeaderDelimiter;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView saturdayText;

  @NonNull
  public final TextView sundayText;

  private TravelCalendarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull View layoutHeaderDelimiter,
      @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView,
      @NonNull TextView saturdayText, @NonNull TextView sundayText) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.layoutHeaderDelimiter = layoutHeaderDelimiter;
    this.container = container;
    this.recyclerView = recyclerView;
    this.saturdayText = saturdayText;
    this.sundayText = sundayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelCalendarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.travel_calendar_view, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCalendarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_header_delimiter;
      View layoutHeaderDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeaderDelimiter == null) {
        break missingId;
      }

      // No id is assigned for container, so a later failed lookup still reports its own id; a root
      // that is not a RelativeLayout throws ClassCastException here rather than a missing-view
      // error.
      RelativeLayout container = (RelativeLayout) rootView;

      // If only the RecyclerView is missing, id holds recycler_view at the break, and the two day
      // labels are never searched.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_saturday_short;
      TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
      if (saturdayText == null) {
        break missingId;
      }

      id = R.id.tv_sunday_short;
      TextView sundayText = ViewBindings.findChildViewById(rootView, id);
      if (sundayText == null) {
        break missingId;
      }

      return new TravelCalendarViewBinding((RelativeLayout) rootView, layoutHeader,
          layoutHeaderDelimiter, container, recyclerView, saturdayText, sundayText);
    }
    // Reached only by a break, with id naming the first view in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
