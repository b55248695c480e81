/*
 * Binds the fragment's view fields to views found by id in the inflated layout, and routes clicks
 * on five of them to the fragment's handler methods. Every lookup is required, and each carries a
 * description naming the field, and the method where one applies. The constructor does all binding
 * at once. unbind then clears the fields and removes the listeners, and it may run only once per
 * binding.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.write;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.design.button.ArrowButton;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.view.renew.widget.ReviewImageAttachView;
import com.telvilia.mobile.domain.review.widget.cdm.DetractorFlowLayout;

public class RetailFeedbackFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind then throws
   * IllegalStateException.
   */
  private RetailFeedbackFragment target;

  /**
   * The five clicked views are kept here only so unbind can remove their listeners.
   */
  private View thumbDownView;

  private View thumbUpView;

  private View contentLayoutView;

  private View okButtonView;

  private View okTextView;

  @UiThread
  public RetailFeedbackFragment_ViewBinding(final RetailFeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarLayout'", ViewGroup.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.contentBody = Utils.findRequiredViewAsType(source, R.id.content_body, "field 'contentBody'", ViewGroup.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", ViewGroup.class);
    target.retailImage = Utils.findRequiredViewAsType(source, R.id.retail_image, "field 'retailImage'", ImageView.class);
    target.sellerLayout = Utils.findRequiredViewAsType(source, R.id.seller_layout, "field 'sellerLayout'", ViewGroup.class);
    target.sellerIcon = Utils.findRequiredViewAsType(source, R.id.seller_icon, "field 'sellerIcon'", ImageView.class);
    target.sellerName = Utils.findRequiredViewAsType(source, R.id.seller_name, "field 'sellerName'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.feedback_title, "field 'titleText'", TextView.class);
    target.thumbGroup = Utils.findRequiredViewAsType(source, R.id.feedback_thumb_group, "field 'thumbGroup'", RadioGroup.class);
    // The view is looked up once, cast to the field's type, stored in both places, and given a
    // debounced listener that filters rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.feedback_thumb_down, "field 'thumbDown' and method 'setOnClickThumbDown'");
    target.thumbDown = Utils.castView(view, R.id.feedback_thumb_down, "field 'thumbDown'", AppCompatRadioButton.class);
    thumbDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickThumbDown(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_thumb_up, "field 'thumbUp' and method 'setOnClickThumbUp'");
    target.thumbUp = Utils.castView(view, R.id.feedback_thumb_up, "field 'thumbUp'", AppCompatRadioButton.class);
    thumbUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickThumbUp(v);
      }
    });
    target.feedbackDetailLayout = Utils.findRequiredViewAsType(source, R.id.feedback_container, "field 'feedbackDetailLayout'", ViewGroup.class);
    target.detailTitleText = Utils.findRequiredViewAsType(source, R.id.feedback_detail_title, "field 'detailTitleText'", TextView.class);
    target.detractorOptionLayout = Utils.findRequiredViewAsType(source, R.id.feedback_option_layout, "field 'detractorOptionLayout'", DetractorFlowLayout.class);
    // The content area is both a bound field and a click target, so it goes through the same
    // lookup, cast and listener steps as the thumb buttons.
    view = Utils.findRequiredView(source, R.id.feedback_content_layout, "field 'feedbackContentLayout' and method 'setOnClickContent'");
    target.feedbackContentLayout = Utils.castView(view, R.id.feedback_content_layout, "field 'feedbackContentLayout'", ViewGroup.class);
    contentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickContent(v);
      }
    });
    target.feedbackContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'feedbackContent'", TextView.class);
    target.attachImageBtn = Utils.findRequiredViewAsType(source, R.id.attach_image_btn, "field 'attachImageBtn'", ReviewImageAttachView.class);
    // The OK container and the OK text route to separate handlers, and both of those call the
    // fragment's onOkClicked.
    view = Utils.findRequiredView(source, R.id.feedback_ok, "field 'okBtn' and method 'setOnClickOkButton'");
    target.okBtn = Utils.castView(view, R.id.feedback_ok, "field 'okBtn'", ViewGroup.class);
    okButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickOkButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_ok_text, "field 'okText' and method 'setOnClickOkText'");
    target.okText = Utils.castView(view, R.id.feedback_ok_text, "field 'okText'", ArrowButton.class);
    okTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickOkText(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailFeedbackFragment target = this.target;
    // The target is read and cleared first, so a failed or repeated call cannot reach the field
    // nulling below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code touching any bound view sees null.
    target.titleBarLayout = null;
    target.scrollView = null;
    target.contentBody = null;
    target.infoLayout = null;
    target.retailImage = null;
    target.sellerLayout = null;
    target.sellerIcon = null;
    target.sellerName = null;
    target.titleText = null;
    target.thumbGroup = null;
    target.thumbDown = null;
    target.thumbUp = null;
    target.feedbackDetailLayout = null;
    target.detailTitleText = null;
    target.detractorOptionLayout = null;
    target.feedbackContentLayout = null;
    target.feedbackContent = null;
    target.attachImageBtn = null;
    target.okBtn = null;
    target.okText = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it after unbinding.
    thumbDownView.setOnClickListener(null);
    thumbDownView = null;
    thumbUpView.setOnClickListener(null);
    thumbUpView = null;
    contentLayoutView.setOnClickListener(null);
    contentLayoutView = null;
    okButtonView.setOnClickListener(null);
    okButtonView = null;
    okTextView.setOnClickListener(null);
    okTextView = null;
  }
}
