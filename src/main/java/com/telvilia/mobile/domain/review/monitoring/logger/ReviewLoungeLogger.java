/*
 * Declares logging hooks for review home clicks on the banner, product link, review content,
 * reviewer and header or footer, plus back press and resume.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

public interface ReviewLoungeLogger {

    void logClickBanner();

    void logClickProductLink();

    void logClickReviewContent();

    void logClickReviewer();

    void logClickReviewsHeaderFooter();

    void logOnBackPressed();

    void logOnResume();
}
