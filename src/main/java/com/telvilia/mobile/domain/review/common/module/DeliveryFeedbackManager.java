/*
 * Contract to show, hide and refresh delivery feedback.
 */
package com.telvilia.mobile.domain.review.common.module;

public interface DeliveryFeedbackManager {

	void showFeedback();

	void hideFeedback();

	void refreshFeedback();
}
