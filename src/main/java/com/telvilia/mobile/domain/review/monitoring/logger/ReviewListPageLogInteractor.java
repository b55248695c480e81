/*
 * Base log interactor subclass that passes a null referrer store and adds nothing.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

public class ReviewListPageLogInteractor extends ReviewBaseLogInteractor {

    protected ReviewListPageLogInteractor() {
        super(null);
    }
}
