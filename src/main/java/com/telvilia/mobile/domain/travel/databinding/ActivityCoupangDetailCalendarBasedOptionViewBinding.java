/*
 * Binds the calendar-based option layout to typed references. inflate builds the tree from its
 * layout resource and always hands the root to bind, which resolves the four required children by
 * id. A binding is only constructed once every child is found, so its final fields are never null.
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
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.TravelTotalPriceView;

public final class ActivityCoupangDetailCalendarBasedOptionViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout optionBody;

  @NonNull
  public final LimitHeightListView optionList;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final TravelTotalPriceView travelTotalPriceView;

  /**
   * Private, so instances come only from bind.
   */
  private ActivityCoupangDetailCalendarBasedOptionViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout optionBody, @NonNull LimitHeightListView optionList,
      @NonNull TextView optionTitle, @NonNull TravelTotalPriceView travelTotalPriceView) {
    this.rootView = rootView;
    this.optionBody = optionBody;
    this.optionList = optionList;
    this.optionTitle = optionTitle;
    this.travelTotalPriceView = travelTotalPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoupangDetailCalendarBasedOptionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs; passing parent
    // still sizes the root's layout params against it.
    View root = inflater.inflate(R.layout.activity_coupang_detail_calendar_based_option_view, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoupangDetailCalendarBasedOptionViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in alphabetical field order, so if option_list and option_title are both absent
      // the error names option_list.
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

      id = R.id.travel_total_price_view;
      TravelTotalPriceView travelTotalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (travelTotalPriceView == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityCoupangDetailCalendarBasedOptionViewBinding((LinearLayout) rootView,
          optionBody, optionList, optionTitle, travelTotalPriceView);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
