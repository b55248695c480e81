/*
 * Binds a guarantee section layout with a badge container, a description and a policy icon to
 * typed final fields. inflate attaches the layout to the given parent and binds that parent as the
 * root. bind finds badge_container, description and guarantee_policy_icon by id and builds the
 * binding only when all three are present. Otherwise it throws a NullPointerException that names
 * the first missing id.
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

public final class ProductDetailViewRetailGuaranteeSectionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Exposed as a plain LinearLayout; this binding adds no children to it.
   */
  @NonNull
  public final LinearLayout badgeContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView guaranteePolicyIcon;

  private ProductDetailViewRetailGuaranteeSectionBinding(@NonNull View rootView,
      @NonNull LinearLayout badgeContainer, @NonNull TextView description,
      @NonNull ImageView guaranteePolicyIcon) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.description = description;
    this.guaranteePolicyIcon = guaranteePolicyIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewRetailGuaranteeSectionBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.product_detail_view_retail_guarantee_section, parent);
    return bind(parent);
  }

  /**
   * For a layout lacking only guarantee_policy_icon, the first two lookups succeed, id holds
   * R.id.guarantee_policy_icon, and the block is left by break before construction.
   */
  @NonNull
  public static ProductDetailViewRetailGuaranteeSectionBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.badge_container;
      LinearLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guarantee_policy_icon;
      ImageView guaranteePolicyIcon = ViewBindings.findChildViewById(rootView, id);
      if (guaranteePolicyIcon == null) {
        break missingId;
      }

      return new ProductDetailViewRetailGuaranteeSectionBinding(rootView, badgeContainer,
          description, guaranteePolicyIcon);
    }
    // Turns the failing id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
