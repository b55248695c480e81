/*
 * Binds a TravelListSearchWizardTicketTourView to its search and date children and routes
 * debounced clicks on the date and search layouts to onClickDate and onClickSearch. dateLayout is
 * both a target field and a click source, while the search layout is reachable only through this
 * binding, so unbind nulls the target's fields and separately detaches both listeners.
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

public class TravelListSearchWizardTicketTourView_ViewBinding implements Unbinder {
  private TravelListSearchWizardTicketTourView target;

  private View dateLayoutView;

  private View searchLayoutView;

  @UiThread
  public TravelListSearchWizardTicketTourView_ViewBinding(final TravelListSearchWizardTicketTourView target,
      View source) {
    this.target = target;

    // cursorView and dividerView are plain Views, so their lookups check only that the ids exist.
    target.cursorView = Utils.findRequiredView(source, R.id.cursor_view, "field 'cursorView'");
    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", TextView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    View view;
    // The same view instance goes into target.dateLayout and dateLayoutView, so clearing the
    // target field in unbind leaves this binding able to remove the listener.
    view = Utils.findRequiredView(source, R.id.date_layout, "field 'dateLayout' and method 'onClickDate'");
    target.dateLayout = view;
    dateLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickDate();
      }
    });
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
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
    TravelListSearchWizardTicketTourView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cursorView = null;
    target.searchText = null;
    target.dividerView = null;
    target.dateLayout = null;
    target.dateText = null;

    // Both views were stored non-null in the constructor, and the guard above stops a second pass,
    // so these calls do not meet null.
    dateLayoutView.setOnClickListener(null);
    dateLayoutView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
