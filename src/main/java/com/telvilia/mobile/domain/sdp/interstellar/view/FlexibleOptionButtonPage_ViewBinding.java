/*
 * Binds FlexibleOptionButtonPage's views by id from the inflated source and wires the close button
 * to the page's onClick; unbind undoes this. Every lookup is required, so a layout that lacks one
 * of these ids fails while the binding is being built, and the error quotes the field name.
 * descriptionView and optionItemViews are not bound here because the page builds them in code.
 * unbind sets the page's fields to null and removes the close listener, and a second unbind throws
 * IllegalStateException.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.rds.parts.ContainerButton;

public class FlexibleOptionButtonPage_ViewBinding implements Unbinder {
  private FlexibleOptionButtonPage target;

  /**
   * Held only so that unbind can remove the close button's listener.
   */
  private View closeButtonView;

  @UiThread
  public FlexibleOptionButtonPage_ViewBinding(final FlexibleOptionButtonPage target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.optionButtonDetailView = Utils.findRequiredViewAsType(source, R.id.option_button_detail_view, "field 'optionButtonDetailView'", FlexibleOptionButtonDetailView.class);
    target.optionViewAnimator = Utils.findRequiredViewAsType(source, R.id.option_view_animator, "field 'optionViewAnimator'", ViewAnimator.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.optionContainer = Utils.findRequiredViewAsType(source, R.id.option_container, "field 'optionContainer'", LinearLayout.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.button_confirm, "field 'confirmButton'", Button.class);
    target.rdsConfirmButton = Utils.findRequiredViewAsType(source, R.id.button_confirm_rds, "field 'rdsConfirmButton'", ContainerButton.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onClick'");
    closeButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on close reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexibleOptionButtonPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call fails at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.header = null;
    target.titleView = null;
    target.optionButtonDetailView = null;
    target.optionViewAnimator = null;
    target.scrollView = null;
    target.optionContainer = null;
    target.confirmButton = null;
    target.rdsConfirmButton = null;
    target.divider = null;

    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
