/*
 * Connects ReviewInfoView's text field to the view with the info_text id, and releases it on
 * unbind.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewInfoView_ViewBinding implements Unbinder {
  private ReviewInfoView target;

  @UiThread
  public ReviewInfoView_ViewBinding(ReviewInfoView target, View source) {
    this.target = target;

    // Throws if no view with this id of type TextView is found.
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewInfoView target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoText = null;
  }
}
