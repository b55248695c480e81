/*
 * Marker view type for the reviewer rank list, adding nothing to ReviewListMvpView.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

public interface ReviewerRankView extends ReviewListMvpView {
}
