/*
 * Wires BrandOptionSelectorView's three views and its click handler from the inflated layout, and
 * undoes that wiring in unbind. The constructor looks up each required view and assigns it to the
 * target's field. For both option rows it also installs a debouncing listener that forwards to the
 * target's onClick. The row views are kept here so unbind can detach their listeners after
 * clearing the target's fields.
 */
package com.telvilia.mobile.domain.sdp.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;

public class BrandOptionSelectorView_ViewBinding implements Unbinder {
  private BrandOptionSelectorView target;

  private View firstAttributeClickView;
  private View secondAttributeClickView;

  public BrandOptionSelectorView_ViewBinding(BrandOptionSelectorView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the quoted text only names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.first_attribute, "field 'firstAttributeView' and method 'onClick'");
    target.firstAttributeView = Utils.castView(view, R.id.first_attribute, "field 'firstAttributeView'", AtomOptionSelectorView.class);
    firstAttributeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to AtomOptionSelectorView before passing it on, which
        // is how onClick gets a row it can ask isFirst.
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, AtomOptionSelectorView.class));
      }
    });
    target.fixedAttributeLine = Utils.findRequiredView(source, R.id.fixed_attribute_line, "field 'fixedAttributeLine'");
    view = Utils.findRequiredView(source, R.id.second_attribute, "field 'secondAttributeView' and method 'onClick'");
    target.secondAttributeView = Utils.castView(view, R.id.second_attribute, "field 'secondAttributeView'", AtomOptionSelectorView.class);
    secondAttributeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, AtomOptionSelectorView.class));
      }
    });
  }

  @Override
  public void unbind() {
    BrandOptionSelectorView target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstAttributeView = null;
    target.fixedAttributeLine = null;
    target.secondAttributeView = null;

    // Clearing the listeners stops the rows from holding a reference back to the target.
    firstAttributeClickView.setOnClickListener(null);
    firstAttributeClickView = null;
    secondAttributeClickView.setOnClickListener(null);
    secondAttributeClickView = null;
  }
}
