/*
 * Binds the cash-back view's child views to its fields and wires its click listeners, in the form
 * ButterKnife's Unbinder expects. The constructor looks up each required view in the inflated
 * source and casts it to its field type. For each of the four clickable views, it keeps the View
 * in a field and sets a debouncing listener that calls onViewClicked. unbind reverses this once:
 * it clears the target's fields, removes the listeners and drops the saved views.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.layout.FlowLayoutV2;
import com.telvilia.mobile.domain.sdp.R;

public class WowCashBackInfoView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private WowCashBackInfoView target;

  /**
   * Kept so that unbind can remove the click listener set on it in the constructor.
   */
  private View badgeView;

  private View badgeLabelView;

  private View benefitActionView;

  private View infoIconView;

  public WowCashBackInfoView_ViewBinding(final WowCashBackInfoView target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found once, then serves both the typed field and
    // the listener.
    View view;
    // findRequiredView throws if the id is missing from the layout; the string names the field and
    // method for that error message.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    view = Utils.findRequiredView(source, R.id.badge, "field 'badge' and method 'onViewClicked'");
    target.badge = Utils.castView(view, R.id.badge, "field 'badge'", ImageView.class);
    badgeView = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled after the
    // previous one, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.badge_label, "field 'badgeLabel' and method 'onViewClicked'");
    target.badgeLabel = Utils.castView(view, R.id.badge_label, "field 'badgeLabel'", TextView.class);
    badgeLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_icon, "field 'infoIcon' and method 'onViewClicked'");
    target.infoIcon = Utils.castView(view, R.id.info_icon, "field 'infoIcon'", Button.class);
    infoIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which looks up and casts in one
    // step and keeps no View reference.
    target.divider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'divider'", TextView.class);
    target.cashBack = Utils.findRequiredViewAsType(source, R.id.cash_back, "field 'cashBack'", TextView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", FlowLayoutV2.class);
    target.detailBenefit = Utils.findRequiredViewAsType(source, R.id.detail_benefit, "field 'detailBenefit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.benefit_action, "field 'benefitAction' and method 'onViewClicked'");
    target.benefitAction = Utils.castView(view, R.id.benefit_action, "field 'benefitAction'", TextView.class);
    benefitActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    WowCashBackInfoView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topDivider = null;
    target.badge = null;
    target.badgeLabel = null;
    target.infoIcon = null;
    target.divider = null;
    target.cashBack = null;
    target.flowLayout = null;
    target.detailBenefit = null;
    target.benefitAction = null;

    // Clearing the listeners releases the anonymous listener objects, each of which holds the
    // target view.
    badgeView.setOnClickListener(null);
    badgeView = null;
    badgeLabelView.setOnClickListener(null);
    badgeLabelView = null;
    infoIconView.setOnClickListener(null);
    infoIconView = null;
    benefitActionView.setOnClickListener(null);
    benefitActionView = null;
  }
}
