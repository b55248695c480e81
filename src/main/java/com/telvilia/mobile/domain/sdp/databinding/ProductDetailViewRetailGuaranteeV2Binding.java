/*
 * Looks up the five views of the retail guarantee layout once and keeps them in final fields.
 * inflate adds the layout into the given parent and then hands that same parent to bind, so the
 * parent becomes the root. bind needs every view, and the first one it cannot find stops the
 * lookup and is named in a NullPointerException.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.Divider;

public final class ProductDetailViewRetailGuaranteeV2Binding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView guaranteeIcon;

  @NonNull
  public final ImageView guaranteePolicyIcon;

  @NonNull
  public final TextView guaranteeTitle;

  private ProductDetailViewRetailGuaranteeV2Binding(@NonNull View rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Divider divider,
      @NonNull ImageView guaranteeIcon, @NonNull ImageView guaranteePolicyIcon,
      @NonNull TextView guaranteeTitle) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.guaranteeIcon = guaranteeIcon;
    this.guaranteePolicyIcon = guaranteePolicyIcon;
    this.guaranteeTitle = guaranteeTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRetailGuaranteeV2Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails with the message "parent" before the inflater runs, so nothing is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing the parent as root attaches the new views to it. The inflater's return value is
    // dropped because bind searches the parent directly.
    inflater.inflate(R.layout.product_detail_view_retail_guarantee_v2, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewRetailGuaranteeV2Binding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view. If
    // content_layout is found and divider is not, id is R.id.divider when the exception is built.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guarantee_icon;
      ImageView guaranteeIcon = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeIcon == null) {
        break missingId;
      }

      id = R.id.guarantee_policy_icon;
      ImageView guaranteePolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (guaranteePolicyIcon == null) {
        break missingId;
      }

      id = R.id.guarantee_title;
      TextView guaranteeTitle = ViewBindings.findChildViewById(rootView, id);
      if (guaranteeTitle == null) {
        break missingId;
      }

      return new ProductDetailViewRetailGuaranteeV2Binding(rootView, contentLayout, divider,
          guaranteeIcon, guaranteePolicyIcon, guaranteeTitle);
    }
    // Gives the full resource name, ending in "id/divider" in that example, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
