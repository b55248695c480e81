package com.telvilia.mobile.domain.review.mvp.interactor.logging.renew;

import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;

/**
 * Adds nothing of its own. All logging behaviour comes from ReviewBaseLogInteractor.
 */
public class ReviewListPageLogInteractor extends ReviewBaseLogInteractor {
}
