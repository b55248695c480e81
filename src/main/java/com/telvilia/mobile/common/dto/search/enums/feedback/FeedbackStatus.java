/*
 * Three feedback states, declared in ordinal order INIT, IN_PROGRESS, FINISH.
 */
package com.telvilia.mobile.common.dto.search.enums.feedback;

public enum FeedbackStatus {
    INIT,
    IN_PROGRESS,
    FINISH
}
