/*
 * Wires a TravelFoldableMoreInfoView to its layout: stores the fold button layout and its text
 * view in the target and routes clicks on the layout to the target's onClick. unbind clears both
 * fields and detaches the listener.
 */
package com.telvilia.mobile.domain.travel.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelFoldableMoreInfoView_ViewBinding implements Unbinder {
  private TravelFoldableMoreInfoView target;

  /**
   * Kept here as well as in the target so unbind can still remove the click listener after the
   * target's fields are nulled.
   */
  private View foldButtonLayout;

  @UiThread
  public TravelFoldableMoreInfoView_ViewBinding(final TravelFoldableMoreInfoView target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fold_button_layout, "field 'foldButtonLayout' and method 'onClick'");
    target.foldButtonLayout = view;
    foldButtonLayout = view;
    // The debouncing listener ignores further clicks until it re-enables itself on a later frame,
    // so a quick double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.foldButtonText = Utils.findRequiredViewAsType(source, R.id.fold_button_text, "field 'foldButtonText'", TravelTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelFoldableMoreInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.foldButtonLayout = null;
    target.foldButtonText = null;

    foldButtonLayout.setOnClickListener(null);
    foldButtonLayout = null;
  }
}
