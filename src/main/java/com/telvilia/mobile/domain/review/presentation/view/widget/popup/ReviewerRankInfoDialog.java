/*
 * Title-and-message dialog preset with a title, content and confirm label taken from string
 * resources.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.popup;

import android.content.Context;

import com.telvilia.mobile.domain.review.R;

public class ReviewerRankInfoDialog extends MessageWithTitleAlertDialog {
  public ReviewerRankInfoDialog(Context paramContext) {
    super(paramContext);
    bindText(paramContext);
  }
  
  /**
   * Called from the constructor, so an override runs before the subclass's own field initializers.
   */
  protected void bindText(Context paramContext) {
    setTitleText(paramContext.getString(R.string.review_rank_intro_title));
    setSubTitleText(paramContext.getString(R.string.review_rank_intro_content));
    setConfirmButtonText(paramContext.getString(R.string.see_reviewable_review));
  }
}
