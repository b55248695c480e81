/*
 * Generated ButterKnife binding. It looks up the selector's three child views by id, stores them
 * in the target's fields, and wires the first attribute view's clicks to the target's onClick.
 * unbind reverses this once.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.view.AtomOptionSelectorView;

public class FashionOptionSelectorView_ViewBinding implements Unbinder {
  private FashionOptionSelectorView target;

  private View clickableView;

  @UiThread
  public FashionOptionSelectorView_ViewBinding(FashionOptionSelectorView target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from the inflated layout, so the layout must
    // contain all three ids.
    View view = Utils.findRequiredView(source, R.id.first_attribute, "field 'firstAttributeView' and method 'onClick'");
    target.firstAttributeView = Utils.castView(view, R.id.first_attribute, "field 'firstAttributeView'", AtomOptionSelectorView.class);
    clickableView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid taps
    // trigger onClick only once.
    clickableView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, AtomOptionSelectorView.class));
      }
    });
    target.fixedAttributeLine = Utils.findRequiredView(source, R.id.fixed_attribute_line, "field 'fixedAttributeLine'");
    target.sizeReviewView = Utils.findRequiredViewAsType(source, R.id.size_review, "field 'sizeReviewView'", SizeReviewView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FashionOptionSelectorView target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstAttributeView = null;
    target.fixedAttributeLine = null;
    target.sizeReviewView = null;

    // The listener is cleared so the detached view no longer calls back into the target.
    clickableView.setOnClickListener(null);
    clickableView = null;
  }
}
