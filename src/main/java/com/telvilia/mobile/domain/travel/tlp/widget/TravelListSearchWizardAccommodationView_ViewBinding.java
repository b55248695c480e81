/*
 * Binds a TravelListSearchWizardAccommodationView to its child views and routes clicks on three
 * layouts to onClickDate, onClickCustomerCount and onClickSearch. Each clickable view is also kept
 * in a private field of this binding, so unbind can detach its listener after the target's own
 * fields are nulled. Clicks go through DebouncingOnClickListener, which suppresses rapid repeat
 * taps.
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelListSearchWizardAccommodationView_ViewBinding implements Unbinder {
  private TravelListSearchWizardAccommodationView target;

  /**
   * Kept here, not read from the target, so unbind can remove the date listener after clearing
   * target.dateDescriptionLayout.
   */
  private View dateDescriptionLayoutView;

  private View customerCountLayoutView;

  /**
   * The search layout has no field on the target at all; this reference is the only handle unbind
   * has to detach its listener.
   */
  private View searchLayoutView;

  @UiThread
  public TravelListSearchWizardAccommodationView_ViewBinding(
      final TravelListSearchWizardAccommodationView target, View source) {
    this.target = target;

    // cursorView is bound as a plain View, so only its presence is checked, not its type.
    target.cursorView = Utils.findRequiredView(source, R.id.cursor_view, "field 'cursorView'");
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    View view;
    // One local view variable is reused for each clickable layout; the target field, the private
    // reference and the listener must all be set from the same lookup.
    view = Utils.findRequiredView(source, R.id.date_description_layout, "field 'dateDescriptionLayout' and method 'onClickDate'");
    target.dateDescriptionLayout = view;
    dateDescriptionLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target here is the final constructor parameter captured by the listener, not
        // this.target, so clicks keep reaching the view until unbind removes the listener.
        target.onClickDate();
      }
    });
    target.dateDescriptionText = Utils.findRequiredViewAsType(source, R.id.date_description_text, "field 'dateDescriptionText'", TextView.class);
    target.dateTimeText = Utils.findRequiredViewAsType(source, R.id.date_time_text, "field 'dateTimeText'", TextView.class);
    target.periodText = Utils.findRequiredViewAsType(source, R.id.period_text, "field 'periodText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.customer_count_layout, "field 'customerCountLayout' and method 'onClickCustomerCount'");
    target.customerCountLayout = view;
    customerCountLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCustomerCount();
      }
    });
    target.customerCountDescriptionText = Utils.findRequiredViewAsType(source, R.id.customer_count_description_text, "field 'customerCountDescriptionText'", TextView.class);
    target.customerCountText = Utils.findRequiredViewAsType(source, R.id.customer_count_text, "field 'customerCountText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "method 'onClickSearch'");
    searchLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSearch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TravelListSearchWizardAccommodationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursorView = null;
    target.searchText = null;
    target.dateDescriptionLayout = null;
    target.dateDescriptionText = null;
    target.dateTimeText = null;
    target.periodText = null;
    target.customerCountLayout = null;
    target.customerCountDescriptionText = null;
    target.customerCountText = null;

    // Listeners are removed so a late click can no longer call back into the target after
    // unbinding.
    dateDescriptionLayoutView.setOnClickListener(null);
    dateDescriptionLayoutView = null;
    customerCountLayoutView.setOnClickListener(null);
    customerCountLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
