/*
 * Binds OptionListView's annotated fields and its close button to views found in a source view,
 * and undoes that binding. The constructor looks up each required view by id, failing if one is
 * missing or has the wrong type, and hooks the close button to target.onClick through a debouncing
 * listener. unbind may run only once: it clears the target reference, nulls every bound field and
 * detaches the click listener.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class OptionListView_ViewBinding implements Unbinder {
  private OptionListView target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View closeButton;

  @UiThread
  public OptionListView_ViewBinding(OptionListView target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.selectedAttributeLayout = Utils.findRequiredViewAsType(source, R.id.selected_attribute, "field 'selectedAttributeLayout'", LinearLayout.class);
    target.selectedAttributeTitleView = Utils.findRequiredViewAsType(source, R.id.selected_attribute_title, "field 'selectedAttributeTitleView'", TextView.class);
    target.selectedAttributeValueView = Utils.findRequiredViewAsType(source, R.id.selected_attribute_value, "field 'selectedAttributeValueView'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onClick'");
    closeButton = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a fast double tap does not call onClick twice.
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
    OptionListView target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.selectedAttributeLayout = null;
    target.selectedAttributeTitleView = null;
    target.selectedAttributeValueView = null;
    target.divider = null;
    target.titleView = null;
    target.header = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
