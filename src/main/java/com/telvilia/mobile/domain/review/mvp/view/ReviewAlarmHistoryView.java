/*
 * Marker view type for the review alarm history screen; it adds nothing to ReviewListMvpView.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

public interface ReviewAlarmHistoryView extends ReviewListMvpView {
}
