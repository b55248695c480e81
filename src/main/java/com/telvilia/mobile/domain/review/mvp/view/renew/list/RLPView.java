/*
 * Lets the presenter ask the screen to open the product or the seller review list with a bundle of
 * arguments.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew.list;

import android.os.Bundle;

import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.foundation.mvp.MvpView;

public interface RLPView extends MvpView {
    void openReviewList(ReviewConstants.ReviewTarget target, Bundle arguments);
}
