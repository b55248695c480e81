/*
 * Binds an insurance item layout to typed fields: a checkbox, a plain view over it, a flexbox of
 * content and a change text. inflate attaches the layout to the given parent and binds against it.
 * bind finds checkbox, checkbox_clickable_overlay, flexbox_content and text_change in that order.
 * It throws, naming the first id it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.google.android.flexbox.FlexboxLayout;

public final class ProductDetailViewInsuranceFlexboxItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkbox;

  /**
   * A plain View with its own id, separate from the checkbox; typed as View, so only View methods
   * are available on it.
   */
  @NonNull
  public final View checkboxClickableOverlay;

  /**
   * A FlexboxLayout from the Google flexbox library.
   */
  @NonNull
  public final FlexboxLayout flexboxContent;

  @NonNull
  public final TextView textChange;

  /**
   * Private; only bind creates instances, and only after all four lookups succeed.
   */
  private ProductDetailViewInsuranceFlexboxItemBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkbox, @NonNull View checkboxClickableOverlay,
      @NonNull FlexboxLayout flexboxContent, @NonNull TextView textChange) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxClickableOverlay = checkboxClickableOverlay;
    this.flexboxContent = flexboxContent;
    this.textChange = textChange;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflation attaches the views to parent, so the returned binding's root is parent.
   */
  @NonNull
  public static ProductDetailViewInsuranceFlexboxItemBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Throws with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_insurance_flexbox_item, parent);
    return bind(parent);
  }

  /**
   * Stops at the first missing id. For example, with both checkbox_clickable_overlay and
   * text_change absent, only checkbox_clickable_overlay is reported.
   */
  @NonNull
  public static ProductDetailViewInsuranceFlexboxItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      RdsCheckBoxV2 checkbox = ViewBindings.findChildViewById(rootView, R.id.checkbox);
      if (checkbox == null) {
        id = R.id.checkbox;
        break missingId;
      }

      View checkboxClickableOverlay = ViewBindings.findChildViewById(rootView, R.id.checkbox_clickable_overlay);
      if (checkboxClickableOverlay == null) {
        id = R.id.checkbox_clickable_overlay;
        break missingId;
      }

      FlexboxLayout flexboxContent = ViewBindings.findChildViewById(rootView, R.id.flexbox_content);
      if (flexboxContent == null) {
        id = R.id.flexbox_content;
        break missingId;
      }

      TextView textChange = ViewBindings.findChildViewById(rootView, R.id.text_change);
      if (textChange == null) {
        id = R.id.text_change;
        break missingId;
      }

      return new ProductDetailViewInsuranceFlexboxItemBinding(rootView, checkbox,
          checkboxClickableOverlay, flexboxContent, textChange);
    }
    // getResourceName gives the missing view's resource name, which is added to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
