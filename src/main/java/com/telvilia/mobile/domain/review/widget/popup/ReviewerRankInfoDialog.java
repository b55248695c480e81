/*
 * Fills the title-and-message dialog with the reviewer rank intro texts and a button label for
 * seeing reviewable reviews. It needs the base constructor to have built the views, since
 * populateTexts runs right after super returns.
 */
package com.telvilia.mobile.domain.review.widget.popup;

import android.content.Context;

import com.telvilia.mobile.domain.review.R;

public class ReviewerRankInfoDialog extends MessageWithTitleAlertDialog {

    public ReviewerRankInfoDialog(Context context) {
        super(context);
        populateTexts(context);
    }

    protected void populateTexts(Context context) {
        setTitle(context.getString(R.string.review_rank_intro_title));
        setSubTitle(context.getString(R.string.review_rank_intro_content));
        setConfirmText(context.getString(R.string.see_reviewable_review));
    }
}
