/*
 * Resolves the six child views of a ProductListHeaderSurveyView by id into its fields, and clears
 * them on unbind. Construction belongs on the UI thread, and any override of unbind must call this
 * one.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.widget.rlp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.review.R;

public class ProductListHeaderSurveyView_ViewBinding implements Unbinder {
  private ProductListHeaderSurveyView target;

  @UiThread
  public ProductListHeaderSurveyView_ViewBinding(ProductListHeaderSurveyView target,
      View source) {
    this.target = target;

    // The divider lookup checks only that the view is present, while each other lookup also checks
    // the view's class. Any miss throws with the quoted field name.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.bestAnswerContainer = Utils.findRequiredViewAsType(source, R.id.best_answer_container, "field 'bestAnswerContainer'", ViewGroup.class);
    target.surveyContentContainer = Utils.findRequiredViewAsType(source, R.id.review_survey_content, "field 'surveyContentContainer'", ViewGroup.class);
    target.expandButton = Utils.findRequiredViewAsType(source, R.id.expand_layout, "field 'expandButton'", ViewGroup.class);
    target.expandText = Utils.findRequiredViewAsType(source, R.id.expand_text, "field 'expandText'", TextView.class);
    target.expandArrow = Utils.findRequiredViewAsType(source, R.id.expand_arrow, "field 'expandArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListHeaderSurveyView target = this.target;
    // Nulling target before the fields makes a repeated unbind throw here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.divider = null;
    target.bestAnswerContainer = null;
    target.surveyContentContainer = null;
    target.expandButton = null;
    target.expandText = null;
    target.expandArrow = null;
  }
}
