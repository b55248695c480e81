/*
 * Binds the handlebar benefit layout to typed references for a radio group, a nudge view and a
 * promotion timer. inflate attaches the layout to the given parent and binds against that parent,
 * so the parent is what getRoot returns. bind looks up the three children in order and throws,
 * naming the first ID it cannot find.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvilia.mobile.commonui.widget.PromotionTimerView;
import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.presentation.view.widget.handlebar.HandleBarNudgeView;
import com.telvilia.mobile.rds.parts.RadioGroup;

public final class ProductDetailViewHandlebarBenefitBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RadioGroup benefitGroup;

  @NonNull
  public final HandleBarNudgeView nudgeLayout;

  @NonNull
  public final PromotionTimerView promotionTimer;

  private ProductDetailViewHandlebarBenefitBinding(@NonNull View rootView,
      @NonNull RadioGroup benefitGroup, @NonNull HandleBarNudgeView nudgeLayout,
      @NonNull PromotionTimerView promotionTimer) {
    this.rootView = rootView;
    this.benefitGroup = benefitGroup;
    this.nudgeLayout = nudgeLayout;
    this.promotionTimer = promotionTimer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailViewHandlebarBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent at runtime, since the @NonNull annotation is not checked when
    // the method runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with parent as the root attaches the children to it, so bind searches parent for
    // them.
    inflater.inflate(R.layout.product_detail_view_handlebar_benefit, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductDetailViewHandlebarBenefitBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // Each lookup runs only if the previous one succeeded, so at most one missing view is reported
    // per call even when several are absent.
    missingId: {
      id = R.id.benefit_group;
      RadioGroup benefitGroup = ViewBindings.findChildViewById(rootView, id);
      if (benefitGroup == null) {
        break missingId;
      }

      id = R.id.handlebar_nudge_layout;
      HandleBarNudgeView nudgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nudgeLayout == null) {
        break missingId;
      }

      id = R.id.promotion_timer;
      PromotionTimerView promotionTimer = ViewBindings.findChildViewById(rootView, id);
      if (promotionTimer == null) {
        break missingId;
      }

      return new ProductDetailViewHandlebarBenefitBinding(rootView, benefitGroup, nudgeLayout,
          promotionTimer);
    }
    // Reached only after a break, with id still holding the ID whose lookup returned null. For
    // example, it holds R.id.promotion_timer when only the timer is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
