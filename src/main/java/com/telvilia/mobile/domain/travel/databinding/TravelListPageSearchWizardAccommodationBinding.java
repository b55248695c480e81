/*
 * Binds the accommodation search wizard strip on the travel list page. inflate creates the layout,
 * and bind fetches fifteen views by ID: the date, period and arrow views, the customer-count texts
 * and their ripple layouts, the search image, text and layout, a cursor view and a divider. The
 * views are stored in final public fields. The root LinearLayout is returned by getRoot and is not
 * itself one of the looked-up views. The first absent ID aborts binding with a
 * NullPointerException naming it.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.commonui.widget.layout.RippleRelativeLayout;
import com.telvilia.mobile.domain.travel.R;

public final class TravelListPageSearchWizardAccommodationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * cursorView and topBottomDividerView are typed as plain View, so bind accepts any view class
   * under those IDs. The other fields fail with ClassCastException when the view found has a
   * different class.
   */
  @NonNull
  public final View cursorView;

  @NonNull
  public final TextView customerCountDescriptionText;

  /**
   * customerCountLayout and dateDescriptionLayout use RippleLinearLayout and searchLayout uses
   * RippleRelativeLayout. The layout must declare those classes for these IDs, or the assignments
   * in bind fail.
   */
  @NonNull
  public final RippleLinearLayout customerCountLayout;

  @NonNull
  public final TextView customerCountText;

  @NonNull
  public final LinearLayout dateCustomerLayout;

  @NonNull
  public final RippleLinearLayout dateDescriptionLayout;

  @NonNull
  public final TextView dateDescriptionText;

  @NonNull
  public final ImageView dateTimeArrowImage;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView periodText;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RippleRelativeLayout searchLayout;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final View topBottomDividerView;

  /**
   * Takes sixteen arguments in the same order as the fields. bind is the only caller and passes
   * the root first.
   */
  private TravelListPageSearchWizardAccommodationBinding(@NonNull LinearLayout rootView,
      @NonNull View cursorView, @NonNull TextView customerCountDescriptionText,
      @NonNull RippleLinearLayout customerCountLayout, @NonNull TextView customerCountText,
      @NonNull LinearLayout dateCustomerLayout, @NonNull RippleLinearLayout dateDescriptionLayout,
      @NonNull TextView dateDescriptionText, @NonNull ImageView dateTimeArrowImage,
      @NonNull LinearLayout dateTimeLayout, @NonNull TextView dateTimeText,
      @NonNull TextView periodText, @NonNull ImageView searchImage,
      @NonNull RippleRelativeLayout searchLayout, @NonNull TextView searchText,
      @NonNull View topBottomDividerView) {
    this.rootView = rootView;
    this.cursorView = cursorView;
    this.customerCountDescriptionText = customerCountDescriptionText;
    this.customerCountLayout = customerCountLayout;
    this.customerCountText = customerCountText;
    this.dateCustomerLayout = dateCustomerLayout;
    this.dateDescriptionLayout = dateDescriptionLayout;
    this.dateDescriptionText = dateDescriptionText;
    this.dateTimeArrowImage = dateTimeArrowImage;
    this.dateTimeLayout = dateTimeLayout;
    this.dateTimeText = dateTimeText;
    this.periodText = periodText;
    this.searchImage = searchImage;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
    this.topBottomDividerView = topBottomDividerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageSearchWizardAccommodationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root, which bind needs. The explicit
    // addView below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_accommodation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageSearchWizardAccommodationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The fifteen lookups follow the field order from cursor_view to top_bottom_divider_view and
    // stop at the first null. For example, if only search_text is absent, the thirteen views
    // before it are found, the exception names search_text, and top_bottom_divider_view is never
    // searched.
    missingId: {
      id = R.id.cursor_view;
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.customer_count_description_text;
      TextView customerCountDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (customerCountDescriptionText == null) {
        break missingId;
      }

      id = R.id.customer_count_layout;
      RippleLinearLayout customerCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCountLayout == null) {
        break missingId;
      }

      id = R.id.customer_count_text;
      TextView customerCountText = ViewBindings.findChildViewById(rootView, id);
      if (customerCountText == null) {
        break missingId;
      }

      id = R.id.date_customer_layout;
      LinearLayout dateCustomerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateCustomerLayout == null) {
        break missingId;
      }

      id = R.id.date_description_layout;
      RippleLinearLayout dateDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.date_description_text;
      TextView dateDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (dateDescriptionText == null) {
        break missingId;
      }

      id = R.id.date_time_arrow_image;
      ImageView dateTimeArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeArrowImage == null) {
        break missingId;
      }

      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.period_text;
      TextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_layout;
      RippleRelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.top_bottom_divider_view;
      View topBottomDividerView = ViewBindings.findChildViewById(rootView, id);
      if (topBottomDividerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, after all lookups. So a root of another type fails
      // with ClassCastException even though every child was found.
      return new TravelListPageSearchWizardAccommodationBinding((LinearLayout) rootView, cursorView,
          customerCountDescriptionText, customerCountLayout, customerCountText, dateCustomerLayout,
          dateDescriptionLayout, dateDescriptionText, dateTimeArrowImage, dateTimeLayout,
          dateTimeText, periodText, searchImage, searchLayout, searchText, topBottomDividerView);
    }
    // id still holds the ID whose lookup returned null, so its resource name identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
