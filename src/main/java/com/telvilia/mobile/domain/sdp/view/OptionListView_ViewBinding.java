/*
 * Fills OptionListView's seven view fields from the inflated tree and wires the close button to
 * the view's onClick. Every lookup is required, so a missing id or a wrong widget type throws
 * while binding. unbind clears every field and detaches the click listener, and it can run only
 * once.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class OptionListView_ViewBinding implements Unbinder {
  private OptionListView target;

  /**
   * Held so that unbind can detach the listener, which keeps a reference to target.
   */
  private View buttonCloseView;

  public OptionListView_ViewBinding(final OptionListView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.selectedAttributeLayout = Utils.findRequiredViewAsType(source, R.id.selected_attribute, "field 'selectedAttributeLayout'", LinearLayout.class);
    target.selectedAttributeTitleView = Utils.findRequiredViewAsType(source, R.id.selected_attribute_title, "field 'selectedAttributeTitleView'", TextView.class);
    target.selectedAttributeValueView = Utils.findRequiredViewAsType(source, R.id.selected_attribute_value, "field 'selectedAttributeValueView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    // The description string is only used in the error message when the button cannot be found.
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onClick'");
    buttonCloseView = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OptionListView target = this.target;
    // Nulling target before clearing makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedAttributeLayout = null;
    target.selectedAttributeTitleView = null;
    target.selectedAttributeValueView = null;
    target.divider = null;
    target.titleView = null;
    target.header = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // holds target.
    buttonCloseView.setOnClickListener(null);
    buttonCloseView = null;
  }
}
