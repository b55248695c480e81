/*
 * Fills WrittenReviewContentView's annotated view fields from the inflated layout and clears them
 * in unbind. The constructor runs when initView calls ButterKnife.bind. Each
 * Utils.findRequiredViewAsType call fails if an id is missing or its view has another type, naming
 * the field in its message. unbind may run once: it drops its target reference, and a second call
 * throws IllegalStateException.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.review.RatingStarView;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.widget.ImageBlindTextView;

public class WrittenReviewContentView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private WrittenReviewContentView target;

  @UiThread
  public WrittenReviewContentView_ViewBinding(WrittenReviewContentView target, View source) {
    this.target = target;

    // source is the view itself, because the inflate call attaches the layout into it, so all ids
    // are searched within this view's own children.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
    target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.written_summary_layout, "field 'summaryLayout'", ViewGroup.class);
    target.ratingView = Utils.findRequiredViewAsType(source, R.id.small_star_ratingbar, "field 'ratingView'", RatingStarView.class);
    target.writtenDateTxt = Utils.findRequiredViewAsType(source, R.id.written_date, "field 'writtenDateTxt'", TextView.class);
    target.usefulInfoTxt = Utils.findRequiredViewAsType(source, R.id.review_useful_info, "field 'usefulInfoTxt'", TextView.class);
    target.contentDetailLayout = Utils.findRequiredViewAsType(source, R.id.review_content_detail_layout, "field 'contentDetailLayout'", ViewGroup.class);
    // surveyLayout and imageSlideView are looked up as their custom types, so the layout must
    // declare those exact view classes at these ids.
    target.surveyLayout = Utils.findRequiredViewAsType(source, R.id.review_item_survey_layout, "field 'surveyLayout'", ReviewSurveyAnswerLayout.class);
    target.contentBlind = Utils.findRequiredViewAsType(source, R.id.item_blind_content, "field 'contentBlind'", TextView.class);
    target.titleTxt = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'titleTxt'", TextView.class);
    target.contentTxt = Utils.findRequiredViewAsType(source, R.id.content_text, "field 'contentTxt'", TextView.class);
    target.imageSlideLayout = Utils.findRequiredViewAsType(source, R.id.review_image_slide_layout, "field 'imageSlideLayout'", ViewGroup.class);
    target.imageSlideView = Utils.findRequiredViewAsType(source, R.id.review_image_slide, "field 'imageSlideView'", ReviewImageAttachView.class);
    target.imageBlindTextView = Utils.findRequiredViewAsType(source, R.id.image_blind_text, "field 'imageBlindTextView'", ImageBlindTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenReviewContentView target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every bound field is null, so bindData must not run on the view again.
    target.rootLayout = null;
    target.summaryLayout = null;
    target.ratingView = null;
    target.writtenDateTxt = null;
    target.usefulInfoTxt = null;
    target.contentDetailLayout = null;
    target.surveyLayout = null;
    target.contentBlind = null;
    target.titleTxt = null;
    target.contentTxt = null;
    target.imageSlideLayout = null;
    target.imageSlideView = null;
    target.imageBlindTextView = null;
  }
}
