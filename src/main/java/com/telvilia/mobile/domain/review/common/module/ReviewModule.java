/*
 * Class objects used as lookup keys for the delivery feedback manager and the review model
 * provider.
 */
package com.telvilia.mobile.domain.review.common.module;

public class ReviewModule {
	public static final Class<DeliveryFeedbackManager> DELIVERY_FEEDBACK_MANAGER = DeliveryFeedbackManager.class;
	public static final Class<ReviewModelProvider> REVIEW_MODEL_PROVIDER = ReviewModelProvider.class;
}
