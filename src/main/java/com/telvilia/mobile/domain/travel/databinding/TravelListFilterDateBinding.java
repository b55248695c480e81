/*
 * Binds the travel_list_filter_date layout to typed fields for its text views and the day area
 * container. inflate builds the tree detached from parent and passes it to bind. bind resolves six
 * child IDs in a fixed order, casts the root partway through that sequence, and throws naming the
 * first ID it cannot find.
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

public final class TravelListFilterDateBinding implements ViewBinding {
  /**
   * Same LinearLayout object as rootLayout.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView dateNotSelected;

  @NonNull
  public final TextView day;

  @NonNull
  public final LinearLayout dayArea;

  @NonNull
  public final TextView month;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView title;

  private TravelListFilterDateBinding(@NonNull LinearLayout root, @NonNull TextView date,
      @NonNull TextView dateNotSelected, @NonNull TextView day, @NonNull LinearLayout dayArea,
      @NonNull TextView month, @NonNull LinearLayout rootLayout, @NonNull TextView title) {
    this.root = root;
    this.date = date;
    this.dateNotSelected = dateNotSelected;
    this.day = day;
    this.dayArea = dayArea;
    this.month = month;
    this.rootLayout = rootLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TravelListFilterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it; with
    // false the caller adds the returned root.
    View root = inflater.inflate(R.layout.travel_list_filter_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListFilterDateBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a break leaves it on the missing one.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_not_selected;
      TextView dateNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (dateNotSelected == null) {
        break missingId;
      }

      id = R.id.day;
      TextView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.day_area;
      LinearLayout dayArea = ViewBindings.findChildViewById(rootView, id);
      if (dayArea == null) {
        break missingId;
      }

      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      // The cast sits between the month and title lookups: a wrong root type throws
      // ClassCastException only when the five earlier children exist, and before title is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Example: with month present but title absent, id becomes R.id.title, the cast above has
      // already succeeded, and the break leads to an error naming title.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TravelListFilterDateBinding((LinearLayout) rootView, date, dateNotSelected, day,
          dayArea, month, rootLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
