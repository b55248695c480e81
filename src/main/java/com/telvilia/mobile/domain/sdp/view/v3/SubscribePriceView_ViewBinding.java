/*
 * Connects SubscribePriceView to its inflated layout. The constructor finds each child by id,
 * stores it in the view's package-level fields, and gives each of the eight clickable ids a
 * debouncing listener that forwards to onClicked. It keeps its own reference to each clickable
 * view, including sns_label and sns_price, which have no field on the target, so that unbind can
 * later remove the listeners. ButterKnife.bind in the view's initView creates this class, and
 * unbind may run only once.
 */
package com.telvilia.mobile.domain.sdp.view.v3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class SubscribePriceView_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind, and its null value is how a second unbind is
   * detected.
   */
  private SubscribePriceView target;

  /**
   * These references are held only so that unbind can detach the click listeners.
   */
  private View subscribeLinkView;
  private View questionMarkView;
  private View snsPromotionDetailView;
  private View arrowView;
  private View arrowCollapsedView;
  private View snsPromotionContainerView;
  private View snsLabelView;
  private View snsPriceView;

  public SubscribePriceView_ViewBinding(final SubscribePriceView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, naming the field in the
    // message, so a layout that lacks any bound child fails at bind time.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.subscribeLabel = Utils.findRequiredViewAsType(source, R.id.subscribe_label, "field 'subscribeLabel'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.subscribeDiscount = Utils.findRequiredViewAsType(source, R.id.subscribe_discount, "field 'subscribeDiscount'", TextView.class);
    // A view that is both a field and a click target is found once, cast to the field's type,
    // remembered here, and then given the listener.
    view = Utils.findRequiredView(source, R.id.subscribe_link, "field 'subscribeLink' and method 'onClicked'");
    target.subscribeLink = Utils.castView(view, R.id.subscribe_link, "field 'subscribeLink'", TextView.class);
    subscribeLinkView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // debounced, so a double tap does not toggle twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.subscribeIcon = Utils.findRequiredViewAsType(source, R.id.subscribe_icon, "field 'subscribeIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.question_mark, "field 'questionMark' and method 'onClicked'");
    target.questionMark = Utils.castView(view, R.id.question_mark, "field 'questionMark'", Button.class);
    questionMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.subscribeDiscountRateView = Utils.findRequiredViewAsType(source, R.id.subscribe_discount_rate, "field 'subscribeDiscountRateView'", TextView.class);
    target.secondLineAnchorView = Utils.findRequiredView(source, R.id.second_line_anchor, "field 'secondLineAnchorView'");
    view = Utils.findRequiredView(source, R.id.sns_promotion_detail, "field 'snsPromotionDetailView' and method 'onClicked'");
    target.snsPromotionDetailView = Utils.castView(view, R.id.sns_promotion_detail, "field 'snsPromotionDetailView'", TextView.class);
    snsPromotionDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClicked'");
    target.arrow = Utils.castView(view, R.id.arrow, "field 'arrow'", Button.class);
    arrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.arrow_collapsed, "field 'arrowCollapsed' and method 'onClicked'");
    target.arrowCollapsed = Utils.castView(view, R.id.arrow_collapsed, "field 'arrowCollapsed'", Button.class);
    arrowCollapsedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.arrowLayout = Utils.findRequiredView(source, R.id.arrow_layout, "field 'arrowLayout'");
    view = Utils.findRequiredView(source, R.id.sns_promotion_container, "field 'snsPromotion' and method 'onClicked'");
    // The container id fills the snsPromotion field.
    target.snsPromotion = Utils.castView(view, R.id.sns_promotion_container, "field 'snsPromotion'", TextView.class);
    snsPromotionContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    // No field receives these two views; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.sns_label, "method 'onClicked'");
    snsLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sns_price, "method 'onClicked'");
    snsPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubscribePriceView target = this.target;
    // A second call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled first, and the listeners are then removed through the saved
    // references, which still point at the views.
    target.topDivider = null;
    target.subscribeLabel = null;
    target.divider = null;
    target.subscribeDiscount = null;
    target.subscribeLink = null;
    target.subscribeIcon = null;
    target.questionMark = null;
    target.subscribeDiscountRateView = null;
    target.secondLineAnchorView = null;
    target.snsPromotionDetailView = null;
    target.arrow = null;
    target.arrowCollapsed = null;
    target.arrowLayout = null;
    target.snsPromotion = null;

    subscribeLinkView.setOnClickListener(null);
    subscribeLinkView = null;
    questionMarkView.setOnClickListener(null);
    questionMarkView = null;
    snsPromotionDetailView.setOnClickListener(null);
    snsPromotionDetailView = null;
    arrowView.setOnClickListener(null);
    arrowView = null;
    arrowCollapsedView.setOnClickListener(null);
    arrowCollapsedView = null;
    snsPromotionContainerView.setOnClickListener(null);
    snsPromotionContainerView = null;
    snsLabelView.setOnClickListener(null);
    snsLabelView = null;
    snsPriceView.setOnClickListener(null);
    snsPriceView = null;
  }
}
