/*
 * Binds the gateway page header layout, a LinearLayout containing the product type list, the
 * search wizard group and the top search input, each a custom widget. inflate creates the layout
 * and calls bind. bind resolves the three widgets by id and throws, naming the first one not
 * found. Every field is final and set by the private constructor.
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
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardGroupView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardProductTypeListView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewayTopSearchInputView;

public final class TravelGatewayPageHeaderViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TravelGatewaySearchWizardProductTypeListView productTypeListView;

  @NonNull
  public final TravelGatewaySearchWizardGroupView searchWizardGroupView;

  @NonNull
  public final TravelGatewayTopSearchInputView topSearchInputView;

  private TravelGatewayPageHeaderViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TravelGatewaySearchWizardProductTypeListView productTypeListView,
      @NonNull TravelGatewaySearchWizardGroupView searchWizardGroupView,
      @NonNull TravelGatewayTopSearchInputView topSearchInputView) {
    this.rootView = rootView;
    this.productTypeListView = productTypeListView;
    this.searchWizardGroupView = searchWizardGroupView;
    this.topSearchInputView = topSearchInputView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayPageHeaderViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Params come from parent while the view stays detached; addView attaches it on request and
    // requires a non-null parent then.
    View root = inflater.inflate(R.layout.travel_gateway_page_header_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayPageHeaderViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run product type list, search wizard group, then top search input. If the first
      // two are found and the third is not, id ends as R.id.top_search_input_view.
      id = R.id.product_type_list_view;
      TravelGatewaySearchWizardProductTypeListView productTypeListView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeListView == null) {
        break missingId;
      }

      // The field is searchWizardGroupView but the id is search_wizard_view_group. The lookup must
      // follow the layout's id, not the field name.
      id = R.id.search_wizard_view_group;
      TravelGatewaySearchWizardGroupView searchWizardGroupView = ViewBindings.findChildViewById(rootView, id);
      if (searchWizardGroupView == null) {
        break missingId;
      }

      id = R.id.top_search_input_view;
      TravelGatewayTopSearchInputView topSearchInputView = ViewBindings.findChildViewById(rootView, id);
      if (topSearchInputView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new TravelGatewayPageHeaderViewLayoutBinding((LinearLayout) rootView,
          productTypeListView, searchWizardGroupView, topSearchInputView);
    }
    // Builds the message from the resource name of the id left by the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
