/*
 * Connects ReviewImageAttachView's annotated fields to views looked up by id in the inflated
 * layout, and wires click listeners that call the view's attach and caption handlers. unbind later
 * nulls those fields and detaches the listeners.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ReviewImageAttachView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private ReviewImageAttachView target;

  /**
   * Views that carry click listeners are kept here, so unbind can detach those listeners after the
   * target's fields are nulled.
   */
  private View emptyAttachBtnView;

  private View attachImageBtnView;

  private View captionTextView;

  private View attachImageBtnLayoutView;

  @UiThread
  public ReviewImageAttachView_ViewBinding(final ReviewImageAttachView target, View source) {
    this.target = target;

    View view;
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    // findRequiredView throws if the id is missing from the layout. The message names both the
    // field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.empty_attach_btn, "field 'emptyAttachBtn' and method 'onAttachImageButtonClick'");
    target.emptyAttachBtn = Utils.castView(view, R.id.empty_attach_btn, "field 'emptyAttachBtn'", LinearLayout.class);
    emptyAttachBtnView = view;
    // DebouncingOnClickListener filters rapid repeat taps before calling the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachImageButtonClick(v);
      }
    });
    target.emptyAttachImageText = Utils.findRequiredViewAsType(source, R.id.empty_attach_text, "field 'emptyAttachImageText'", TextView.class);
    target.attachLayout = Utils.findRequiredViewAsType(source, R.id.attach_layout, "field 'attachLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.attach_image_btn, "field 'attachImageBtn' and method 'onAttachImageButtonClick'");
    target.attachImageBtn = Utils.castView(view, R.id.attach_image_btn, "field 'attachImageBtn'", ViewGroup.class);
    attachImageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachImageButtonClick(v);
      }
    });
    target.attachImageText = Utils.findRequiredViewAsType(source, R.id.attach_image_text, "field 'attachImageText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'scrollView'", EnableHorizontalScrollView.class);
    target.imageContentLayout = Utils.findRequiredViewAsType(source, R.id.image_content_layout, "field 'imageContentLayout'", LinearLayout.class);
    target.imageContentLastPadding = Utils.findRequiredView(source, R.id.image_content_last_padding, "field 'imageContentLastPadding'");
    view = Utils.findRequiredView(source, R.id.text_caption, "field 'captionText' and method 'onCaptionClick'");
    target.captionText = Utils.castView(view, R.id.text_caption, "field 'captionText'", TextView.class);
    captionTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCaptionClick(v);
      }
    });
    // This view has no field; it is looked up only to attach the shared attach click handler.
    view = Utils.findRequiredView(source, R.id.attach_image_btn_layout, "method 'onAttachImageButtonClick'");
    attachImageBtnLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAttachImageButtonClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewImageAttachView target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.emptyAttachBtn = null;
    target.emptyAttachImageText = null;
    target.attachLayout = null;
    target.attachImageBtn = null;
    target.attachImageText = null;
    target.scrollView = null;
    target.imageContentLayout = null;
    target.imageContentLastPadding = null;
    target.captionText = null;

    // The listeners are detached from the kept views so they no longer call into the released
    // target.
    emptyAttachBtnView.setOnClickListener(null);
    emptyAttachBtnView = null;
    attachImageBtnView.setOnClickListener(null);
    attachImageBtnView = null;
    captionTextView.setOnClickListener(null);
    captionTextView = null;
    attachImageBtnLayoutView.setOnClickListener(null);
    attachImageBtnLayoutView = null;
  }
}
