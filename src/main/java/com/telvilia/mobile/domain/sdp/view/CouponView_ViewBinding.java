/*
 * Connects CouponView's header views to the layout and removes them again in unbind. Each required
 * view is looked up and cast into the target's field. The header container and the arrow button
 * both get a debouncing listener that calls onClickArrow, so tapping either toggles the expand
 * state. CouponView builds downloadAllView and downloadAllButton itself, so they are not handled
 * here.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class CouponView_ViewBinding implements Unbinder {
  private CouponView target;

  private View headerClickView;
  private View arrowClickView;

  public CouponView_ViewBinding(CouponView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted text names the field in the
    // message.
    target.topDividerView = Utils.findRequiredView(source, R.id.top_divider, "field 'topDividerView'");
    view = Utils.findRequiredView(source, R.id.header_view, "field 'couponHeaderView' and method 'onClickArrow'");
    target.couponHeaderView = Utils.castView(view, R.id.header_view, "field 'couponHeaderView'", ViewGroup.class);
    headerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArrow();
      }
    });
    // findRequiredViewAsType finds and casts in one call; it is used for the fields without a
    // click handler.
    target.summaryView = Utils.findRequiredViewAsType(source, R.id.header_summary_view, "field 'summaryView'", TextView.class);
    target.maxDiscountView = Utils.findRequiredViewAsType(source, R.id.header_detail_view, "field 'maxDiscountView'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    view = Utils.findRequiredView(source, R.id.button_arrow, "field 'arrowBtn' and method 'onClickArrow'");
    target.arrowBtn = Utils.castView(view, R.id.button_arrow, "field 'arrowBtn'", Button.class);
    arrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickArrow();
      }
    });
    target.newIndicatorView = Utils.findRequiredView(source, R.id.new_indicator_view, "field 'newIndicatorView'");
  }

  @Override
  public void unbind() {
    CouponView target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topDividerView = null;
    target.couponHeaderView = null;
    target.summaryView = null;
    target.maxDiscountView = null;
    target.dividerView = null;
    target.arrowBtn = null;
    target.newIndicatorView = null;

    // The two click views are kept so their listeners can be dropped, which releases the reference
    // to the target.
    headerClickView.setOnClickListener(null);
    headerClickView = null;
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
  }
}
