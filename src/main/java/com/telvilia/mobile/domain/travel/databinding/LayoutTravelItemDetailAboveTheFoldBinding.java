/*
 * Wraps the above-the-fold item detail layout and holds typed references to its twelve named child
 * views, so callers reach them as fields rather than by id lookups. An instance comes from
 * inflate, which builds the view tree from the layout resource and hands it to bind, or from bind
 * on a tree that already exists. bind looks up every id in a fixed order and throws on the first
 * one it cannot find, so a constructed binding never holds a null view.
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
import com.telvilia.mobile.domain.travel.tdp.widget.TravelDetailPagePriceAccommodationView;
import com.telvilia.mobile.domain.travel.widget.TravelMultiTextAttributeListView;
import com.telvilia.mobile.domain.travel.widget.TravelRocketWowCashBackTextView;

public final class LayoutTravelItemDetailAboveTheFoldBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRate;

  @NonNull
  public final LinearLayout layoutRateAndPrice;

  @NonNull
  public final LinearLayout layoutReserveConditions;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TravelMultiTextAttributeListView multiTextRatePlans;

  @NonNull
  public final TravelDetailPagePriceAccommodationView priceView;

  @NonNull
  public final TravelRocketWowCashBackTextView rocketWowCashBackText;

  @NonNull
  public final TextView textCheckInCheckOut;

  @NonNull
  public final TextView textMainFacilities;

  @NonNull
  public final TextView textNumberOfAdultAndChild;

  @NonNull
  public final TextView textRatePlanName;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only way to build an instance; it stores references that bind has
   * already checked for null.
   */
  private LayoutTravelItemDetailAboveTheFoldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRate, @NonNull LinearLayout layoutRateAndPrice,
      @NonNull LinearLayout layoutReserveConditions, @NonNull LinearLayout layoutTitle,
      @NonNull TravelMultiTextAttributeListView multiTextRatePlans,
      @NonNull TravelDetailPagePriceAccommodationView priceView,
      @NonNull TravelRocketWowCashBackTextView rocketWowCashBackText,
      @NonNull TextView textCheckInCheckOut, @NonNull TextView textMainFacilities,
      @NonNull TextView textNumberOfAdultAndChild, @NonNull TextView textRatePlanName,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutRate = layoutRate;
    this.layoutRateAndPrice = layoutRateAndPrice;
    this.layoutReserveConditions = layoutReserveConditions;
    this.layoutTitle = layoutTitle;
    this.multiTextRatePlans = multiTextRatePlans;
    this.priceView = priceView;
    this.rocketWowCashBackText = rocketWowCashBackText;
    this.textCheckInCheckOut = textCheckInCheckOut;
    this.textMainFacilities = textMainFacilities;
    this.textNumberOfAdultAndChild = textNumberOfAdultAndChild;
    this.textRatePlanName = textRatePlanName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it; a null
   * parent there throws a NullPointerException.
   */
  @NonNull
  public static LayoutTravelItemDetailAboveTheFoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout parameters but
    // leaves the root unattached, so this call gets back the layout root rather than the parent
    // and decides separately whether to add it.
    View root = inflater.inflate(R.layout.layout_travel_item_detail_above_the_fold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: a LinearLayout whose subtree contains every required
   * id. Each id is stored in the id variable before its lookup, so when the labeled block is left
   * early, id still names the view that was not found.
   */
  @NonNull
  public static LayoutTravelItemDetailAboveTheFoldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow field order, so if both layout_rate and text_title are missing, only
      // layout_rate is reported.
      id = R.id.layout_rate;
      LinearLayout layoutRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutRate == null) {
        break missingId;
      }

      id = R.id.layout_rate_and_price;
      LinearLayout layoutRateAndPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateAndPrice == null) {
        break missingId;
      }

      id = R.id.layout_reserve_conditions;
      LinearLayout layoutReserveConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserveConditions == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.multi_text_rate_plans;
      TravelMultiTextAttributeListView multiTextRatePlans = ViewBindings.findChildViewById(rootView, id);
      if (multiTextRatePlans == null) {
        break missingId;
      }

      id = R.id.price_view;
      TravelDetailPagePriceAccommodationView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.rocket_wow_cash_back_text;
      TravelRocketWowCashBackTextView rocketWowCashBackText = ViewBindings.findChildViewById(rootView, id);
      if (rocketWowCashBackText == null) {
        break missingId;
      }

      id = R.id.text_check_in_check_out;
      TextView textCheckInCheckOut = ViewBindings.findChildViewById(rootView, id);
      if (textCheckInCheckOut == null) {
        break missingId;
      }

      id = R.id.text_main_facilities;
      TextView textMainFacilities = ViewBindings.findChildViewById(rootView, id);
      if (textMainFacilities == null) {
        break missingId;
      }

      id = R.id.text_number_of_adult_and_child;
      TextView textNumberOfAdultAndChild = ViewBindings.findChildViewById(rootView, id);
      if (textNumberOfAdultAndChild == null) {
        break missingId;
      }

      id = R.id.text_rate_plan_name;
      TextView textRatePlanName = ViewBindings.findChildViewById(rootView, id);
      if (textRatePlanName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs only after all twelve lookups succeed and throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutTravelItemDetailAboveTheFoldBinding((LinearLayout) rootView, layoutRate,
          layoutRateAndPrice, layoutReserveConditions, layoutTitle, multiTextRatePlans, priceView,
          rocketWowCashBackText, textCheckInCheckOut, textMainFacilities,
          textNumberOfAdultAndChild, textRatePlanName, textTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name so
    // the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
