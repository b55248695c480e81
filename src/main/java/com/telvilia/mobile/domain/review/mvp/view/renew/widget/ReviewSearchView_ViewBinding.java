/*
 * Connects ReviewSearchView's container and hint fields to views looked up by id, and nulls them
 * on unbind.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewSearchView_ViewBinding implements Unbinder {
  private ReviewSearchView target;

  @UiThread
  public ReviewSearchView_ViewBinding(ReviewSearchView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so both views must
    // be present in the layout.
    target.container = Utils.findRequiredViewAsType(source, R.id.review_search_layout, "field 'container'", ViewGroup.class);
    target.hintText = Utils.findRequiredViewAsType(source, R.id.review_search_hint, "field 'hintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewSearchView target = this.target;
    // Nulling target marks the binding as released, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.hintText = null;
  }
}
