/*
 * Wires SubscribePriceView to its layout. The constructor looks up each required view by id, casts
 * it where the field type needs that, and connects seven of the views to the view's onClicked
 * through debouncing listeners. It keeps those seven views so that unbind can remove their
 * listeners as well as clear the target's fields. A second unbind call fails.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SubscribePriceView_ViewBinding implements Unbinder {
  /**
   * Holds the bound view until unbind sets it to null, which is how a repeated unbind is detected.
   */
  private SubscribePriceView target;

  /**
   * References to the clickable views, kept only so that unbind can detach their listeners.
   */
  private View questionMarkView;
  private View promotionDetailView;
  private View arrowView;
  private View arrowCollapsedView;
  private View snsPromotionView;
  private View snsLabelView;
  private View snsPriceView;

  /**
   * Each lookup throws an exception naming the field when the id is missing from source, or, for
   * typed lookups, when the view is of a different class.
   */
  @UiThread
  public SubscribePriceView_ViewBinding(final SubscribePriceView target, View source) {
    this.target = target;

    View view;
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.subscribeLabel = Utils.findRequiredViewAsType(source, R.id.subscribe_label, "field 'subscribeLabel'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.subscribeDiscount = Utils.findRequiredViewAsType(source, R.id.subscribe_discount, "field 'subscribeDiscount'", TextView.class);
    target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIcon'", ImageView.class);
    // The description names both the field and the method, so an error shows which binding needs
    // this id.
    view = Utils.findRequiredView(source, R.id.question_mark, "field 'questionMark' and method 'onClicked'");
    target.questionMark = Utils.castView(view, R.id.question_mark, "field 'questionMark'", Button.class);
    questionMarkView = view;
    // A debouncing listener collapses a burst of taps into one onClicked call, so one tap cannot
    // toggle expansion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.subscribeDiscountRateView = Utils.findRequiredViewAsType(source, R.id.subscribe_discount_rate, "field 'subscribeDiscountRateView'", TextView.class);
    target.secondLineAnchorView = Utils.findRequiredView(source, R.id.second_line_anchor, "field 'secondLineAnchorView'");
    view = Utils.findRequiredView(source, R.id.sns_promotion_detail, "field 'snsPromotionDetailView' and method 'onClicked'");
    target.snsPromotionDetailView = Utils.castView(view, R.id.sns_promotion_detail, "field 'snsPromotionDetailView'", TextView.class);
    promotionDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClicked'");
    target.arrow = Utils.castView(view, R.id.arrow, "field 'arrow'", Button.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_collapsed, "field 'arrowCollapsed' and method 'onClicked'");
    target.arrowCollapsed = Utils.castView(view, R.id.arrow_collapsed, "field 'arrowCollapsed'", Button.class);
    arrowCollapsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.arrowLayout = Utils.findRequiredView(source, R.id.arrow_layout, "field 'arrowLayout'");
    view = Utils.findRequiredView(source, R.id.sns_promotion_container, "field 'snsPromotion' and method 'onClicked'");
    target.snsPromotion = Utils.castView(view, R.id.sns_promotion_container, "field 'snsPromotion'", TextView.class);
    snsPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sns_label, "field 'snsLabel' and method 'onClicked'");
    // snsLabel and snsPrice are declared as plain View, so no cast is needed.
    target.snsLabel = view;
    snsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sns_price, "field 'snsPrice' and method 'onClicked'");
    target.snsPrice = view;
    snsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // secondarySubscribeIcon has no click binding and so no saved reference.
    target.secondarySubscribeIcon = Utils.findRequiredViewAsType(source, R.id.secondary_subscribe_icon, "field 'secondarySubscribeIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribePriceView target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the target's references to the inflated views.
    target.topDivider = null;
    target.subscribeLabel = null;
    target.divider = null;
    target.subscribeDiscount = null;
    target.subscribeIcon = null;
    target.questionMark = null;
    target.subscribeDiscountRateView = null;
    target.secondLineAnchorView = null;
    target.snsPromotionDetailView = null;
    target.arrow = null;
    target.arrowCollapsed = null;
    target.arrowLayout = null;
    target.snsPromotion = null;
    target.snsLabel = null;
    target.snsPrice = null;
    target.secondarySubscribeIcon = null;

    // Removing the listeners stops the views from calling onClicked on the detached target after
    // unbinding.
    questionMarkView.setOnClickListener(null);
    questionMarkView = null;
    promotionDetailView.setOnClickListener(null);
    promotionDetailView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    arrowCollapsedView.setOnClickListener(null);
    arrowCollapsedView = null;
    snsPromotionView.setOnClickListener(null);
    snsPromotionView = null;
    snsLabelView.setOnClickListener(null);
    snsLabelView = null;
    snsPriceView.setOnClickListener(null);
    snsPriceView = null;
  }
}
