/*
 * Declares the view contract for a review lounge list, which shows and refreshes lounge items.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

import java.util.Collection;

public interface ReviewLoungeView extends ReviewListMvpView {

    void showLoungeItems(Collection items);
    void refreshLounge();
}
