/*
 * Binds one option row whose root is a LinearLayoutCompat holding a flexbox and a radio button.
 * bind looks up the two children in order and reports the first missing id by name through a
 * NullPointerException. inflate creates the row, with optional attachment to a parent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsRadioButtonV2;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewCciOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FlexboxLayout flexbox;

  /**
   * This is the same object that getRoot returns; it is taken from the root and not looked up by
   * id.
   */
  @NonNull
  public final LinearLayoutCompat option;

  @NonNull
  public final RdsRadioButtonV2 radioButton;

  private ProductDetailViewCciOptionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlexboxLayout flexbox, @NonNull LinearLayoutCompat option,
      @NonNull RdsRadioButtonV2 radioButton) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.option = option;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewCciOptionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_detail_cci_option_item_flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      // This cast runs between the two lookups. A root of another type therefore fails with
      // ClassCastException, but only once the flexbox has been found.
      LinearLayoutCompat option = (LinearLayoutCompat) rootView;

      id = R.id.product_detail_cci_option_item_radio_button;
      RdsRadioButtonV2 radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ProductDetailViewCciOptionItemBinding((LinearLayoutCompat) rootView, flexbox,
          option, radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewCciOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached and added to parent only when attachToParent is true. The
    // binding is always built on the new row, never on the parent.
    View root = inflater.inflate(R.layout.product_detail_view_cci_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
