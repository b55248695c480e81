/*
 * Read-only view of a detractor's code and name, implemented by DetractorItemVO.
 */
package com.telvilia.mobile.domain.review.model.dto;

public interface FeedbackDetractorItem {
    String getDetractorCode();

    String getDetractorName();
}
