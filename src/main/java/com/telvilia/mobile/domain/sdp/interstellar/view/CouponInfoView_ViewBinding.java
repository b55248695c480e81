/*
 * Connects CouponInfoView's badge, badgeLabel and actionButton fields to the views with the
 * matching ids in the inflated source. It also routes taps on the action button to onViewClicked.
 * unbind undoes both and can run only once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class CouponInfoView_ViewBinding implements Unbinder {
  private CouponInfoView target;

  private View actionButtonView;

  public CouponInfoView_ViewBinding(final CouponInfoView target, View source) {
    this.target = target;

    View view;
    target.badge = Utils.findRequiredViewAsType(source, R.id.badge, "field 'badge'", ImageView.class);
    target.badgeLabel = Utils.findRequiredViewAsType(source, R.id.badge_label, "field 'badgeLabel'", TextView.class);
    // The button is first looked up as a plain View so the same reference can be cast into the
    // field and also stored in actionButtonView for unbind.
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onViewClicked'");
    target.actionButton = Utils.castView(view, R.id.action_button, "field 'actionButton'", Button.class);
    actionButtonView = view;
    // The debouncing listener drops a second tap that arrives while the first is still being
    // handled, so one quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CouponInfoView target = this.target;
    // target is cleared before anything else, so a second unbind finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.badge = null;
    target.badgeLabel = null;
    target.actionButton = null;

    // Removing the listener drops the anonymous class that holds target, so the button no longer
    // keeps the view reachable.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
  }
}
