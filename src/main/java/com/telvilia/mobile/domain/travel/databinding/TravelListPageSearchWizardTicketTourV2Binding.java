/*
 * Binds the ticket and tour search wizard on the travel list page: a LinearLayout root holding a
 * search field, a date area and a divider between them. inflate creates the root, attaches it to
 * parent on request and passes it to bind. bind requires seven children below the root, checks
 * them in a fixed order, and throws naming the first one absent.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.layout.RippleLinearLayout;
import com.telvilia.mobile.commonui.widget.layout.RippleRelativeLayout;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView;

public final class TravelListPageSearchWizardTicketTourV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A RippleLinearLayout, like the date area in the accommodation wizard.
   */
  @NonNull
  public final RippleLinearLayout dateLayout;

  @NonNull
  public final TravelTextView dateText;

  /**
   * Declared as a plain View, so any view class with ID divider_view satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout searchDateLayout;

  @NonNull
  public final ImageComponentView searchImage;

  /**
   * A RippleRelativeLayout, the same class as the accommodation wizard's searchLayout.
   */
  @NonNull
  public final RippleRelativeLayout searchLayout;

  /**
   * Typed as TravelTextView here, while the accommodation wizard's searchText is a plain TextView.
   * A layout change to a plain TextView under search_text would make this lookup throw
   * ClassCastException.
   */
  @NonNull
  public final TravelTextView searchText;

  private TravelListPageSearchWizardTicketTourV2Binding(@NonNull LinearLayout rootView,
      @NonNull RippleLinearLayout dateLayout, @NonNull TravelTextView dateText,
      @NonNull View dividerView, @NonNull LinearLayout searchDateLayout,
      @NonNull ImageComponentView searchImage, @NonNull RippleRelativeLayout searchLayout,
      @NonNull TravelTextView searchText) {
    this.rootView = rootView;
    this.dateLayout = dateLayout;
    this.dateText = dateText;
    this.dividerView = dividerView;
    this.searchDateLayout = searchDateLayout;
    this.searchImage = searchImage;
    this.searchLayout = searchLayout;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListPageSearchWizardTicketTourV2Binding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so a break carries the failing ID out of
    // the block. For example, with date_text and search_image both missing, date_text is reported
    // because it is searched first.
    missingId: {
      id = R.id.date_layout;
      RippleLinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TravelTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.search_date_layout;
      LinearLayout searchDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchDateLayout == null) {
        break missingId;
      }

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
      TravelTextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven children are found.
      return new TravelListPageSearchWizardTicketTourV2Binding((LinearLayout) rootView, dateLayout,
          dateText, dividerView, searchDateLayout, searchImage, searchLayout, searchText);
    }
    // The exception text ends with the full package:id/name string from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TravelListPageSearchWizardTicketTourV2Binding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout parameters, not to attach. Attaching happens
    // through the explicit addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_ticket_tour_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return TravelListPageSearchWizardTicketTourV2Binding.bind(root);
  }
}
