/*
 * Binds the views of the travel_detail_header_view_layout layout to typed fields. inflate creates
 * the view tree and hands its root to bind, which looks up six child views by ID and builds a
 * holder around them. Callers then reach the date picker, inquiry, location, main image, price and
 * review widgets through its final public fields instead of repeated lookups. The root must be a
 * LinearLayout, and all six IDs must exist beneath it, or bind throws.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailInquiryView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailLocationInfoView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailMainImageView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailPriceInfoView;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelDetailReviewInfoView;

public final class TravelDetailHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelBookingDatePicker datePicker;

  @NonNull
  public final TravelDetailInquiryView inquiryInfo;

  @NonNull
  public final TravelDetailLocationInfoView locationInfo;

  @NonNull
  public final TravelDetailMainImageView mainImage;

  @NonNull
  public final TravelDetailPriceInfoView priceInfo;

  @NonNull
  public final TravelDetailReviewInfoView reviewInfo;

  private TravelDetailHeaderViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TravelBookingDatePicker datePicker, @NonNull TravelDetailInquiryView inquiryInfo,
      @NonNull TravelDetailLocationInfoView locationInfo,
      @NonNull TravelDetailMainImageView mainImage, @NonNull TravelDetailPriceInfoView priceInfo,
      @NonNull TravelDetailReviewInfoView reviewInfo) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.inquiryInfo = inquiryInfo;
    this.locationInfo = locationInfo;
    this.mainImage = mainImage;
    this.priceInfo = priceInfo;
    this.reviewInfo = reviewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDetailHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the parent supply layout parameters for the root
    // without adding it yet. Attaching is done below only on request, so the view is never added
    // twice. If attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.travel_detail_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDetailHeaderViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so when a lookup fails and the block is
    // left, id still names the view that was missing.
    int id;
    // Lookups run in a fixed order, and the first absent view ends the block. For example, if
    // date_picker is found but inquiry_info is not, the thrown message names inquiry_info and
    // later IDs are never checked.
    missingId: {
      id = R.id.date_picker;
      TravelBookingDatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.inquiry_info;
      TravelDetailInquiryView inquiryInfo = ViewBindings.findChildViewById(rootView, id);
      if (inquiryInfo == null) {
        break missingId;
      }

      id = R.id.location_info;
      TravelDetailLocationInfoView locationInfo = ViewBindings.findChildViewById(rootView, id);
      if (locationInfo == null) {
        break missingId;
      }

      id = R.id.main_image;
      TravelDetailMainImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.price_info;
      TravelDetailPriceInfoView priceInfo = ViewBindings.findChildViewById(rootView, id);
      if (priceInfo == null) {
        break missingId;
      }

      id = R.id.review_info;
      TravelDetailReviewInfoView reviewInfo = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a LinearLayout.
      return new TravelDetailHeaderViewLayoutBinding((LinearLayout) rootView, datePicker,
          inquiryInfo, locationInfo, mainImage, priceInfo, reviewInfo);
    }
    // getResourceName turns the numeric ID into its package-qualified resource name for a readable
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
