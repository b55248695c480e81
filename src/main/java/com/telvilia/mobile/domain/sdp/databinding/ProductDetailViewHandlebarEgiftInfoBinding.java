/*
 * Binds the e-gift info handlebar layout to typed references for a checkbox, its container, two
 * icons, a text view and a top divider. inflate attaches the layout to a caller-supplied parent
 * and binds that parent, which becomes the root. bind resolves the six children in a fixed order
 * and throws, naming the first that is absent; it needs none of the tooltip IDs that
 * ProductDetailViewHandlebarEgiftBinding requires.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

public final class ProductDetailViewHandlebarEgiftInfoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RdsCheckBoxV2 checkBoxV2;

  @NonNull
  public final LinearLayout checkboxContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView text;

  @NonNull
  public final View topDivider;

  /**
   * Private, so every instance comes from bind with all six children already found and non-null.
   */
  private ProductDetailViewHandlebarEgiftInfoBinding(@NonNull View rootView,
      @NonNull RdsCheckBoxV2 checkBoxV2, @NonNull LinearLayout checkboxContainer,
      @NonNull ImageView icon, @NonNull ImageView infoIcon, @NonNull TextView text,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.checkBoxV2 = checkBoxV2;
    this.checkboxContainer = checkboxContainer;
    this.icon = icon;
    this.infoIcon = infoIcon;
    this.text = text;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewHandlebarEgiftInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked when the method runs, so a null parent is rejected
    // here explicitly.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated children to it; bind then locates them
    // under parent.
    inflater.inflate(R.layout.product_detail_view_handlebar_egift_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewHandlebarEgiftInfoBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // id is reassigned before each lookup, so a break leaves it on the failing ID. With only the
    // text view absent, id is R.id.text.
    missingId: {
      id = R.id.check_box_v2;
      RdsCheckBoxV2 checkBoxV2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxV2 == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      LinearLayout checkboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // top_divider is typed as plain View, so any view class with that ID passes; only its
      // presence is checked.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ProductDetailViewHandlebarEgiftInfoBinding(rootView, checkBoxV2, checkboxContainer,
          icon, infoIcon, text, topDivider);
    }
    // Resolves the failing ID to its resource name for the exception message. Reaching this line
    // means at least one of the six children was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
