/*
 * Shows the review survey popup through the FashionReviewPopup singleton, and skips it when the
 * context is null; the VO is forwarded without any check.
 */
package com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view;

import android.content.Context;

import com.telvilia.mobile.domain.sdp.dto.ReviewSurveyPopupVO;

public final class FashionReviewPopupKt {

    public static final void showReviewPopup(Context context, ReviewSurveyPopupVO reviewSurveyPopupVO) {
        if (context != null) {
            FashionReviewPopup.INSTANCE.show(context, reviewSurveyPopupVO);
        }
    }
}
