/*
 * Extends the base calendar dialog binding with a confirm button, a bottom button group and a
 * cancel button for the option-handler dialog. The parent constructor binds the shared calendar,
 * header and footer first; then this constructor adds its own fields and click listeners. Unbind
 * runs in the reverse order: it clears this class's fields and listeners, then calls the parent
 * unbind to clear the shared ones.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarOptionHandlerDialogFragment_ViewBinding extends TravelCalendarBaseDialogFragment_ViewBinding {
  private TravelCalendarOptionHandlerDialogFragment target;

  private View viewConfirmButton;

  private View viewCancelButton;

  @UiThread
  public TravelCalendarOptionHandlerDialogFragment_ViewBinding(
      final TravelCalendarOptionHandlerDialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'clickConfirmButton'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    viewConfirmButton = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables clicking, so
    // one quick double tap runs clickConfirmButton only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirmButton();
      }
    });
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom_button, "field 'layoutBottom'", ViewGroup.class);
    // The cancel button is looked up only for its listener and has no field on the fragment, so
    // the view is kept here for unbind to detach the listener.
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'clickCancelButton'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancelButton();
      }
    });
  }

  @Override
  public void unbind() {
    TravelCalendarOptionHandlerDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.layoutBottom = null;

    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;

    // Runs last so the shared calendar, header and footer fields are cleared after this class's
    // own; the parent keeps its own target reference and its own check against a second unbind.
    super.unbind();
  }
}
