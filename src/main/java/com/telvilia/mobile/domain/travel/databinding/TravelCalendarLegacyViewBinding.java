/*
 * Binds the legacy calendar layout: a LinearLayout root with a header of month and year labels,
 * previous and next buttons in their own containers, a grid header, and a ViewPager. inflate
 * creates the layout and passes the root to bind, which looks up ten children by id in a fixed
 * order and only constructs the binding once all are found. The first failed lookup leaves the
 * labeled block with id still set to that view, and the thrown exception names it.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.domain.travel.R;

public final class TravelCalendarLegacyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarViewLayout;

  @NonNull
  public final LinearLayout gridHeader;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView month;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final RelativeLayout nextContainer;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final RelativeLayout prevContainer;

  @NonNull
  public final TextView year;

  private TravelCalendarLegacyViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout calendarViewLayout, @NonNull LinearLayout gridHeader,
      @NonNull RelativeLayout headerLayout, @NonNull TextView month,
      @NonNull ImageButton nextButton, @NonNull RelativeLayout nextContainer,
      @NonNull ViewPager pager, @NonNull ImageButton prevButton,
      @NonNull RelativeLayout prevContainer, @NonNull TextView year) {
    this.rootView = rootView;
    this.calendarViewLayout = calendarViewLayout;
    this.gridHeader = gridHeader;
    this.headerLayout = headerLayout;
    this.month = month;
    this.nextButton = nextButton;
    this.nextContainer = nextContainer;
    this.pager = pager;
    this.prevButton = prevButton;
    this.prevContainer = prevContainer;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelCalendarLegacyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attachment happens below only
    // if asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.travel_calendar_legacy_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelCalendarLegacyViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so at any break id holds the view that was not
    // found.
    missingId: {
      id = R.id.calender_view_layout;
      LinearLayout calendarViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarViewLayout == null) {
        break missingId;
      }

      id = R.id.grid_header;
      LinearLayout gridHeader = ViewBindings.findChildViewById(rootView, id);
      if (gridHeader == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Example: if month is missing, the three layout lookups above succeed, the block breaks
      // here, and nextButton through year are never searched.
      id = R.id.month;
      TextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.next;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_container;
      RelativeLayout nextContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextContainer == null) {
        break missingId;
      }

      // findChildViewById casts to the declared type, so a view with this id that is not a
      // ViewPager fails with ClassCastException at this assignment.
      id = R.id.pager;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.prev;
      ImageButton prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.prev_container;
      RelativeLayout prevContainer = ViewBindings.findChildViewById(rootView, id);
      if (prevContainer == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null; the root is cast to LinearLayout here.
      return new TravelCalendarLegacyViewBinding((LinearLayout) rootView, calendarViewLayout,
          gridHeader, headerLayout, month, nextButton, nextContainer, pager, prevButton,
          prevContainer, year);
    }
    // Runs only after a break; the resource name points the message at the exact view, for example
    // one ending in id/month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
