/*
 * Binds the popup dialog's views for ButterKnife. The constructor looks up each required view in
 * the given root, casts it and assigns it to the dialog's fields, and routes skip-button clicks
 * through a debouncing listener to setOnClickSkip. unbind clears those fields and that listener,
 * and works only once: a second call throws IllegalStateException.
 */
package com.telvilia.mobile.domain.review.widget.cdm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class DeliveryFeedbackPopUpDialog_ViewBinding implements Unbinder {
  private DeliveryFeedbackPopUpDialog target;

  /**
   * Keeps the skip button view so that unbind can remove its click listener.
   */
  private View skipClickListener;

  public DeliveryFeedbackPopUpDialog_ViewBinding(DeliveryFeedbackPopUpDialog target, View view) {
    this.target = target;

    target.parentView = Utils.findRequiredViewAsType(view, R.id.parent_layout, "field 'parentView'", ViewGroup.class);
    target.cdmImage = Utils.findRequiredViewAsType(view, R.id.feedback_cdm_img, "field 'cdmImage'", ImageView.class);
    target.packageImage = Utils.findRequiredViewAsType(view, R.id.feedback_package_img, "field 'packageImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(view, R.id.feedback_title, "field 'titleText'", TextView.class);
    // Found untyped first because this one view serves both the skipBtn field and the click
    // handler, and the description names both for the missing-view error.
    View skipView = Utils.findRequiredView(view, R.id.feedback_skip, "field 'skipBtn' and method 'setOnClickSkip'");
    target.skipBtn = Utils.castView(skipView, R.id.feedback_skip, "field 'skipBtn'", Button.class);
    skipClickListener = skipView;
    skipView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickSkip(v);
      }
    });
    // The OK button gets no listener here, because its click handling is set in the dialog's
    // setUp.
    target.okBtn = Utils.findRequiredViewAsType(view, R.id.feedback_ok, "field 'okBtn'", Button.class);
  }

  @Override
  public void unbind() {
    DeliveryFeedbackPopUpDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentView = null;
    target.cdmImage = null;
    target.packageImage = null;
    target.titleText = null;
    target.skipBtn = null;
    target.okBtn = null;

    skipClickListener.setOnClickListener(null);
    skipClickListener = null;
  }
}
