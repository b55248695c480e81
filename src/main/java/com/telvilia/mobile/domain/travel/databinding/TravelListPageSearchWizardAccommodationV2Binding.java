/*
 * Binds the accommodation search wizard on the travel list page: a LinearLayout root holding a
 * date and period area, a customer count area, a search field and a divider. inflate creates the
 * root, attaches it to parent only on request, and passes it to bind. bind requires eleven
 * children below the root, checked in a fixed order, and throws on the first one absent. The
 * binding then holds every view so callers can set text and click handlers without further
 * lookups.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.commonui.widget.layout.RippleRelativeLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class TravelListPageSearchWizardAccommodationV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RippleLinearLayout, as required by the lookup in bind. A view of another class with this ID
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final RippleLinearLayout customerCountLayout;

  @NonNull
  public final TravelTextView customerCountText;

  @NonNull
  public final LinearLayout dateCustomerLayout;

  @NonNull
  public final RippleLinearLayout dateDescriptionLayout;

  @NonNull
  public final LinearLayout dateTimeLayout;

  @NonNull
  public final TravelTextView dateTimeText;

  @NonNull
  public final TravelTextView periodText;

  @NonNull
  public final ImageComponentView searchImage;

  /**
   * Here searchLayout is a RippleRelativeLayout, unlike the RippleLinearLayout of the same name in
   * the title bar search header binding. Code shared between the two screens cannot treat these
   * fields as one type.
   */
  @NonNull
  public final RippleRelativeLayout searchLayout;

  /**
   * Typed as a plain TextView, so any TextView subclass in the layout satisfies the lookup.
   */
  @NonNull
  public final TextView searchText;

  /**
   * Declared as View, so the lookup accepts a view of any class with ID top_bottom_divider_view.
   */
  @NonNull
  public final View topBottomDividerView;

  private TravelListPageSearchWizardAccommodationV2Binding(@NonNull LinearLayout rootView,
      @NonNull RippleLinearLayout customerCountLayout, @NonNull TravelTextView customerCountText,
      @NonNull LinearLayout dateCustomerLayout,
      @NonNull RippleLinearLayout dateDescriptionLayout, @NonNull LinearLayout dateTimeLayout,
      @NonNull TravelTextView dateTimeText, @NonNull TravelTextView periodText,
      @NonNull ImageComponentView searchImage, @NonNull RippleRelativeLayout searchLayout,
      @NonNull TextView searchText, @NonNull View topBottomDividerView) {
    this.rootView = rootView;
    this.customerCountLayout = customerCountLayout;
    this.customerCountText = customerCountText;
    this.dateCustomerLayout = dateCustomerLayout;
    this.dateDescriptionLayout = dateDescriptionLayout;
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
  public static TravelListPageSearchWizardAccommodationV2Binding bind(@NonNull View rootView) {
    int id;
    // The order below decides which ID is reported when several are missing, because each step
    // overwrites id before searching. For example, if both period_text and search_text are absent,
    // the search for period_text fails first and its name goes into the message.
    missingId: {
      id = R.id.customer_count_layout;
      RippleLinearLayout customerCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerCountLayout == null) {
        break missingId;
      }

      id = R.id.customer_count_text;
      TravelTextView customerCountText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLayout == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TravelTextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.period_text;
      TravelTextView periodText = ViewBindings.findChildViewById(rootView, id);
      if (periodText == null) {
        break missingId;
      }

      // This layout uses the ID search_image, while the title bar header uses search_image_view
      // for the same kind of icon.
      id = R.id.search_image;
      ImageComponentView searchImage = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast to LinearLayout only after all eleven lookups succeed. A different root
      // class passes them and then fails here.
      return new TravelListPageSearchWizardAccommodationV2Binding((LinearLayout) rootView,
          customerCountLayout, customerCountText, dateCustomerLayout, dateDescriptionLayout,
          dateTimeLayout, dateTimeText, periodText, searchImage, searchLayout, searchText,
          topBottomDividerView);
    }
    // getResourceName turns the failing ID into its full package:id/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelListPageSearchWizardAccommodationV2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters. Attaching is left to the addView
    // call below, so the root joins parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_accommodation_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TravelListPageSearchWizardAccommodationV2Binding.bind(root);
  }
}
