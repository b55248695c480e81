/*
 * Marker view type for the best-review screen; it adds nothing to ReviewListMvpView.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

public interface BestReviewView extends ReviewListMvpView {
}
