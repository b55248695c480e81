/*
 * View contract for the written-review list, adding one empty-message hook.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

public interface WrittenReviewView extends ReviewListMvpView {
    void setEmptyMessage(String msgs);
}
