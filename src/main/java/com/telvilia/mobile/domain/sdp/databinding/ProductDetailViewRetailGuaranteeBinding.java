/*
 * Binds a guarantee layout with a content container, a description, a divider and a policy icon to
 * typed final fields. inflate attaches the layout to a caller's parent and binds that parent,
 * which becomes the root returned by getRoot. bind finds the four children by id in a fixed order
 * and builds the binding only when every lookup succeeds. The first missing id is named in a
 * NullPointerException.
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

public final class ProductDetailViewRetailGuaranteeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView description;

  @NonNull
  public final Divider divider;

  @NonNull
  public final ImageView guaranteePolicyIcon;

  /**
   * Only bind calls this, after each view has been found, so the stored references are never null.
   */
  private ProductDetailViewRetailGuaranteeBinding(@NonNull View rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView description,
      @NonNull Divider divider, @NonNull ImageView guaranteePolicyIcon) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.description = description;
    this.divider = divider;
    this.guaranteePolicyIcon = guaranteePolicyIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRetailGuaranteeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected with the message "parent" before inflation, for callers that ignore the
    // annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_retail_guarantee, parent);
    return bind(parent);
  }

  /**
   * Lookups run content_layout, description, divider, guarantee_policy_icon; with both divider and
   * the icon missing, the error names divider.
   */
  @NonNull
  public static ProductDetailViewRetailGuaranteeBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.divider;
      Divider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guarantee_policy_icon;
      ImageView guaranteePolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (guaranteePolicyIcon == null) {
        break missingId;
      }

      return new ProductDetailViewRetailGuaranteeBinding(rootView, contentLayout, description,
          divider, guaranteePolicyIcon);
    }
    // Resolves id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
