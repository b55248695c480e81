/*
 * Marker view contract for the review activity; it adds no methods to MvpView.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import com.telvilia.mobile.foundation.mvp.MvpView;

public interface MyCoupangReviewView extends MvpView {
}
