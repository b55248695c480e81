/*
 * Binds travel_gateway_date_customer_view, a RelativeLayout holding both the original and V2 date
 * and customer widgets. bind demands all four custom views, so a layout lacking either variant
 * fails with a NullPointerException naming the absent id. inflate goes through bind after optional
 * attachment. The root is exposed both through getRoot and through the container field.
 */
package com.telvilia.mobile.domain.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardCustomerView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardCustomerViewV2;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateView;
import com.telvilia.mobile.domain.travel.gateway.widget.TravelGatewaySearchWizardDateViewV2;

public final class TravelGatewayDateCustomerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TravelGatewaySearchWizardCustomerView customerLayout;

  /**
   * Looked up under its own id beside customerLayout; bind fails unless both are present.
   */
  @NonNull
  public final TravelGatewaySearchWizardCustomerViewV2 customerLayoutV2;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TravelGatewaySearchWizardDateView dateLayout;

  @NonNull
  public final TravelGatewaySearchWizardDateViewV2 dateLayoutV2;

  private TravelGatewayDateCustomerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TravelGatewaySearchWizardCustomerView customerLayout,
      @NonNull TravelGatewaySearchWizardCustomerViewV2 customerLayoutV2,
      @NonNull RelativeLayout container, @NonNull TravelGatewaySearchWizardDateView dateLayout,
      @NonNull TravelGatewaySearchWizardDateViewV2 dateLayoutV2) {
    this.rootView = rootView;
    this.customerLayout = customerLayout;
    this.customerLayoutV2 = customerLayoutV2;
    this.container = container;
    this.dateLayout = dateLayout;
    this.dateLayoutV2 = dateLayoutV2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelGatewayDateCustomerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so params come from parent; addView then attaches it, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.travel_gateway_date_customer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelGatewayDateCustomerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run customer, customer V2, then date, date V2. For example, with only
      // date_layout_v2 missing, the first three succeed and id ends as R.id.date_layout_v2.
      id = R.id.customer_layout;
      TravelGatewaySearchWizardCustomerView customerLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerLayout == null) {
        break missingId;
      }

      id = R.id.customer_layout_v2;
      TravelGatewaySearchWizardCustomerViewV2 customerLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (customerLayoutV2 == null) {
        break missingId;
      }

      // The root is cast only after the two customer lookups. A root that is not a RelativeLayout
      // is reported as a ClassCastException only when those lookups succeed; otherwise the
      // missing-id error comes first.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.date_layout;
      TravelGatewaySearchWizardDateView dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.date_layout_v2;
      TravelGatewaySearchWizardDateViewV2 dateLayoutV2 = ViewBindings.findChildViewById(rootView, id);
      if (dateLayoutV2 == null) {
        break missingId;
      }

      return new TravelGatewayDateCustomerViewBinding((RelativeLayout) rootView, customerLayout,
          customerLayoutV2, container, dateLayout, dateLayoutV2);
    }
    // Reached only by a break, with id on the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
