package com.telvilia.mobile.domain.review.common.model;

import androidx.annotation.Keep;

@Keep
public enum ReviewSurveyType {
    MULTIPLE_CHOICE, SHORT_ANSWER, RATING;
}
