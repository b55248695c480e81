/*
 * Binds one row of the product_detail_view_acs_option_item layout, whose root is a
 * LinearLayoutCompat holding a FlexboxLayout and an RdsRadioButtonV2. inflate can create the row
 * without adding it to any parent, then binds against the new root.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewAcsOptionItemBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final FlexboxLayout optionItemFlexbox;

  public final RdsRadioButtonV2 optionItemRadioButton;

  private ProductDetailViewAcsOptionItemBinding(LinearLayoutCompat rootView,
      FlexboxLayout optionItemFlexbox, RdsRadioButtonV2 optionItemRadioButton) {
    this.rootView = rootView;
    this.optionItemFlexbox = optionItemFlexbox;
    this.optionItemRadioButton = optionItemRadioButton;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static ProductDetailViewAcsOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and the
    // attachToParent flag decides whether the row is added. parent may be null only when
    // attachToParent is false, because otherwise addView is called on it.
    View root = inflater.inflate(R.layout.product_detail_view_acs_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductDetailViewAcsOptionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.product_detail_acs_option_item_flexbox;
      FlexboxLayout optionItemFlexbox = ViewBindings.findChildViewById(rootView, id);
      if (optionItemFlexbox == null) {
        break missingId;
      }

      id = R.id.product_detail_acs_option_item_radio_button;
      RdsRadioButtonV2 optionItemRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (optionItemRadioButton == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed. A root that is not a LinearLayoutCompat
      // therefore fails with ClassCastException rather than with the missing-ID message.
      return new ProductDetailViewAcsOptionItemBinding((LinearLayoutCompat) rootView,
          optionItemFlexbox, optionItemRadioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
