/*
 * Declares an empty public class with no fields, methods or explicit constructor.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

public class WritableReviewListLogInteractor {
}
