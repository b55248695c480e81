/*
 * Binds a layout whose only required child is a RadioGroup from the project's parts package, found
 * at benefit_group. inflate attaches the layout's children into the passed parent and binds that
 * parent, so getRoot is the parent. bind throws NullPointerException naming benefit_group when
 * that view is absent.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.RadioGroup;

public final class ProductDetailViewSubscribeWowBenefitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * This is com.telvilia.mobile.rds.parts.RadioGroup, not android.widget.RadioGroup, so a platform
   * RadioGroup at this ID would fail the cast in bind.
   */
  @NonNull
  public final RadioGroup benefitGroup;

  private ProductDetailViewSubscribeWowBenefitBinding(@NonNull View rootView,
      @NonNull RadioGroup benefitGroup) {
    this.rootView = rootView;
    this.benefitGroup = benefitGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewSubscribeWowBenefitBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported below.
    int id;
    missingId: {
      // The type is inferred from the variable; a view of another type at benefit_group throws
      // ClassCastException here instead of reaching the null check.
      RadioGroup benefitGroup = ViewBindings.findChildViewById(rootView, R.id.benefit_group);
      if (benefitGroup == null) {
        id = R.id.benefit_group;
        break missingId;
      }

      return new ProductDetailViewSubscribeWowBenefitBinding((View) rootView, benefitGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ProductDetailViewSubscribeWowBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull does not stop a null at runtime, so this check rejects it before the inflater is
    // called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflated children are attached to it, so bind must search the
    // parent and keeps it as root.
    inflater.inflate(R.layout.product_detail_view_subscribe_wow_benefit, parent);
    return bind(parent);
  }
}
