/*
 * Binds a BrandOptionSelectorView's selectors, divider line, option containers and size review to
 * views under a source, and routes clicks on both attribute selectors to the target's onClick.
 * Each lookup is required, so a missing id or wrong type throws at bind time. unbind clears the
 * fields, detaches both listeners and forgets the target, and a second call throws.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.view.AtomOptionSelectorView;

public class BrandOptionSelectorView_ViewBinding implements Unbinder {
  private BrandOptionSelectorView target;

  private View viewFirstAttribute;

  private View viewSecondAttribute;

  @UiThread
  public BrandOptionSelectorView_ViewBinding(final BrandOptionSelectorView target, View source) {
    this.target = target;

    View view;
    // The description string ends up in the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.first_attribute, "field 'firstAttributeView' and method 'onClick'");
    // castView throws if the found view is not an AtomOptionSelectorView, naming the field in the
    // message.
    target.firstAttributeView = Utils.castView(view, R.id.first_attribute, "field 'firstAttributeView'", AtomOptionSelectorView.class);
    viewFirstAttribute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // castParam casts the clicked view to the parameter type onClick declares, failing with a
        // message naming both methods if it does not match.
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, AtomOptionSelectorView.class));
      }
    });
    target.fixedAttributeLine = Utils.findRequiredView(source, R.id.fixed_attribute_line, "field 'fixedAttributeLine'");
    view = Utils.findRequiredView(source, R.id.second_attribute, "field 'secondAttributeView' and method 'onClick'");
    target.secondAttributeView = Utils.castView(view, R.id.second_attribute, "field 'secondAttributeView'", AtomOptionSelectorView.class);
    viewSecondAttribute = view;
    // Same debounced forwarding as the first selector; both selectors reach the one onClick, which
    // tells them apart through getFirst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(Utils.castParam(v, "doClick", 0, "onClick", 0, AtomOptionSelectorView.class));
      }
    });
    target.bundleOptionGroupContainer = Utils.findRequiredViewAsType(source, R.id.layout_bundle_option_group, "field 'bundleOptionGroupContainer'", LinearLayout.class);
    target.bundleOptionContainer = Utils.findRequiredViewAsType(source, R.id.layout_bundle_option, "field 'bundleOptionContainer'", LinearLayout.class);
    target.additionalBundleOptionContainer = Utils.findRequiredViewAsType(source, R.id.layout_additional_bundle_option, "field 'additionalBundleOptionContainer'", LinearLayout.class);
    target.sizeReviewView = Utils.findRequiredViewAsType(source, R.id.size_review, "field 'sizeReviewView'", SizeReviewView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandOptionSelectorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any repeated unbind hits the exception above.
    this.target = null;

    target.firstAttributeView = null;
    target.fixedAttributeLine = null;
    target.secondAttributeView = null;
    target.bundleOptionGroupContainer = null;
    target.bundleOptionContainer = null;
    target.additionalBundleOptionContainer = null;
    target.sizeReviewView = null;

    // No null check is needed because both views were required lookups that the constructor always
    // assigned.
    viewFirstAttribute.setOnClickListener(null);
    viewFirstAttribute = null;
    viewSecondAttribute.setOnClickListener(null);
    viewSecondAttribute = null;
  }
}
