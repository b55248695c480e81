/*
 * Binds a compare checkbox layout, exposing an RdsCheckBoxV2 and its label TextView once both are
 * found below the root. inflate attaches the layout to the caller's parent and binds that parent,
 * so the binding's root is the caller's container.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class ProductUnitGroupAddToCompareCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 compareCheckbox;

  /**
   * Found under the generic id text, not an id named after the field.
   */
  @NonNull
  public final TextView labelText;

  private ProductUnitGroupAddToCompareCheckboxBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 compareCheckbox, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.compareCheckbox = compareCheckbox;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductUnitGroupAddToCompareCheckboxBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching here means a failed bind still leaves the views in parent.
    inflater.inflate(R.layout.product_unit_group_add_to_compare_checkbox, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductUnitGroupAddToCompareCheckboxBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; a missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.compare_checkbox;
      RdsCheckBoxV2 compareCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (compareCheckbox == null) {
        break missingId;
      }

      id = R.id.text;
      // Reached only after the checkbox lookup succeeded, so a failure here reports R.id.text.
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ProductUnitGroupAddToCompareCheckboxBinding((View) rootView, compareCheckbox,
          labelText);
    }
    // id names the first absent child; for example, with no compare_checkbox the message ends in
    // that name even if text is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
