/*
 * Binds the calendar-days option layout, whose root is a ToolTipRelativeLayout, to typed
 * references. inflate builds the tree from its layout resource and hands the root to bind. bind
 * resolves four required children by id and reuses the root as a fifth. No binding is built until
 * all are present, so its fields are never null.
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

import com.telvilia.mobile.commonui.widget.list.LimitHeightListView;
import com.telvilia.mobile.commonui.widget.tooltip.ToolTipRelativeLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.TravelTotalPriceView;

public final class ActivityCoupangDetailCalendarDaysBasedOptionViewBinding implements ViewBinding {
  @NonNull
  private final ToolTipRelativeLayout rootView;

  @NonNull
  public final LinearLayout optionBody;

  @NonNull
  public final LimitHeightListView optionList;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final ToolTipRelativeLayout tooltipLayout;

  @NonNull
  public final TravelTotalPriceView travelTotalPriceView;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityCoupangDetailCalendarDaysBasedOptionViewBinding(
      @NonNull ToolTipRelativeLayout rootView, @NonNull LinearLayout optionBody,
      @NonNull LimitHeightListView optionList, @NonNull TextView optionTitle,
      @NonNull ToolTipRelativeLayout tooltipLayout,
      @NonNull TravelTotalPriceView travelTotalPriceView) {
    this.rootView = rootView;
    this.optionBody = optionBody;
    this.optionList = optionList;
    this.optionTitle = optionTitle;
    this.tooltipLayout = tooltipLayout;
    this.travelTotalPriceView = travelTotalPriceView;
  }

  @Override
  @NonNull
  public ToolTipRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupangDetailCalendarDaysBasedOptionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the layout's own root for bind; parent is still passed so
    // layout params are generated from it.
    View root = inflater.inflate(R.layout.activity_coupang_detail_calendar_days_based_option_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupangDetailCalendarDaysBasedOptionViewBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Ids are checked in alphabetical field order, so that order decides which of several absent
      // ids the error reports.
      id = R.id.option_body;
      LinearLayout optionBody = ViewBindings.findChildViewById(rootView, id);
      if (optionBody == null) {
        break missingId;
      }

      id = R.id.option_list;
      LimitHeightListView optionList = ViewBindings.findChildViewById(rootView, id);
      if (optionList == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      // tooltipLayout is the root itself, not a looked-up child, so it and getRoot return the same
      // view. The cast runs before travel_total_price_view is checked, so a root of another type
      // throws ClassCastException first.
      ToolTipRelativeLayout tooltipLayout = (ToolTipRelativeLayout) rootView;

      id = R.id.travel_total_price_view;
      TravelTotalPriceView travelTotalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (travelTotalPriceView == null) {
        break missingId;
      }

      return new ActivityCoupangDetailCalendarDaysBasedOptionViewBinding((ToolTipRelativeLayout) rootView,
          optionBody, optionList, optionTitle, tooltipLayout, travelTotalPriceView);
    }
    // getResourceName expands the id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
