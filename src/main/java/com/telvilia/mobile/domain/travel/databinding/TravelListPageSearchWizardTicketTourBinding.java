/*
 * Binds the ticket and tour search wizard layout: a LinearLayout root containing a date area, a
 * search area, a cursor view and a divider. inflate creates the tree and passes it to bind, which
 * resolves eight children in a fixed order and builds the binding only when all of them resolve;
 * otherwise it throws, naming the first absent id. Fields are final and public, so callers read
 * views directly without further lookups.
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

public final class TravelListPageSearchWizardTicketTourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View cursorView;

  @NonNull
  public final RippleLinearLayout dateLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout searchDateLayout;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final RippleRelativeLayout searchLayout;

  @NonNull
  public final TextView searchText;

  private TravelListPageSearchWizardTicketTourBinding(@NonNull LinearLayout rootView,
      @NonNull View cursorView, @NonNull RippleLinearLayout dateLayout,
      @NonNull TextView dateText, @NonNull View dividerView,
      @NonNull LinearLayout searchDateLayout, @NonNull ImageView searchImage,
      @NonNull RippleRelativeLayout searchLayout, @NonNull TextView searchText) {
    this.rootView = rootView;
    this.cursorView = cursorView;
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
  public static TravelListPageSearchWizardTicketTourBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.travel_list_page_search_wizard_ticket_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListPageSearchWizardTicketTourBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cursor_view;
      // cursorView and dividerView are bound as plain View, so no cast is made and any widget
      // class carrying these ids is accepted.
      View cursorView = ViewBindings.findChildViewById(rootView, id);
      if (cursorView == null) {
        break missingId;
      }

      id = R.id.date_layout;
      // The casts check type as well as presence: a view with the right id but another class
      // throws ClassCastException, not the missing-view error.
      RippleLinearLayout dateLayout = (RippleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.search_date_layout;
      LinearLayout searchDateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchDateLayout == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_layout;
      // The search layout is a RippleRelativeLayout while the date layout is a RippleLinearLayout;
      // changing either element in the layout means changing the matching cast and field type.
      RippleRelativeLayout searchLayout = (RippleRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the order of checks fixes which id
      // is reported when several are absent, e.g. with date_text and search_text both gone,
      // date_text is named.
      return new TravelListPageSearchWizardTicketTourBinding((LinearLayout) rootView, cursorView,
          dateLayout, dateText, dividerView, searchDateLayout, searchImage, searchLayout,
          searchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
