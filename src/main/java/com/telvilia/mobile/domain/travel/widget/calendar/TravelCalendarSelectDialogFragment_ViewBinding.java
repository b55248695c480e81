/*
 * Extends the base calendar dialog binding for the select dialog by adding confirm and next button
 * fields and a cancel click handler. Confirm and cancel forward debounced clicks to
 * clickConfirmButton and clickCancelButton on the fragment. Unbind clears this class's fields and
 * listeners before handing off to the parent unbind for the shared calendar, header and footer.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelCalendarSelectDialogFragment_ViewBinding extends TravelCalendarBaseDialogFragment_ViewBinding {
  private TravelCalendarSelectDialogFragment target;

  private View viewConfirmButton;

  private View viewCancelButton;

  @UiThread
  public TravelCalendarSelectDialogFragment_ViewBinding(final TravelCalendarSelectDialogFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirm_button, "field 'confirmButton' and method 'clickConfirmButton'");
    target.confirmButton = Utils.castView(view, R.id.confirm_button, "field 'confirmButton'", Button.class);
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirmButton();
      }
    });
    // Next is bound as a field only, with no click listener, unlike the rental car dialog binding,
    // where it calls clickNextButton.
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", Button.class);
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
    TravelCalendarSelectDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.nextButton = null;

    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;

    // Called last so the fragment loses its own buttons first; skipping it would leave the
    // calendar layout, header and footer still referenced.
    super.unbind();
  }
}
