/*
 * Looks up CreditCardView's five views by id and assigns each to its field. Each view gets a
 * debounced click listener that calls onViewClicked with the view that was tapped. Each view is
 * also kept here so unbind can detach its listener after the target's fields have been cleared.
 * unbind works only once; a second call throws.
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

public class CreditCardView_ViewBinding implements Unbinder {
  private CreditCardView target;

  /**
   * These references are separate from the target's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View discountView;

  private View discountIconView;

  private View installmentView;

  private View installmentIconView;

  private View badgeView;

  public CreditCardView_ViewBinding(final CreditCardView target, View source) {
    this.target = target;

    View view;
    // Looking the view up as a plain View and then casting it lets one reference serve as the
    // typed field, the stored view and the listener owner.
    view = Utils.findRequiredView(source, R.id.info, "field 'discount' and method 'onViewClicked'");
    target.discount = Utils.castView(view, R.id.info, "field 'discount'", TextView.class);
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The tapped view is passed through so onViewClicked can branch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_icon, "field 'discountIcon' and method 'onViewClicked'");
    target.discountIcon = Utils.castView(view, R.id.info_icon, "field 'discountIcon'", Button.class);
    discountIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.installment, "field 'installment' and method 'onViewClicked'");
    target.installment = Utils.castView(view, R.id.installment, "field 'installment'", TextView.class);
    installmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.installment_icon, "field 'installmentIcon' and method 'onViewClicked'");
    target.installmentIcon = Utils.castView(view, R.id.installment_icon, "field 'installmentIcon'", Button.class);
    installmentIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The badge field is bound to the id icon, which onViewClicked also sends to onHelpClick.
    view = Utils.findRequiredView(source, R.id.icon, "field 'badge' and method 'onViewClicked'");
    target.badge = Utils.castView(view, R.id.icon, "field 'badge'", ImageView.class);
    badgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CreditCardView target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discount = null;
    target.discountIcon = null;
    target.installment = null;
    target.installmentIcon = null;
    target.badge = null;

    // Each stored view drops its listener, and with it the closure that captures target.
    discountView.setOnClickListener(null);
    discountView = null;
    discountIconView.setOnClickListener(null);
    discountIconView = null;
    installmentView.setOnClickListener(null);
    installmentView = null;
    installmentIconView.setOnClickListener(null);
    installmentIconView = null;
    badgeView.setOnClickListener(null);
    badgeView = null;
  }
}
