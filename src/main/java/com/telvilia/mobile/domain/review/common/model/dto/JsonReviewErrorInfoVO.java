/*
 * Wraps one ReviewErrorInfo holding an error code, a message, an HTTP status code kept as a
 * string, and a hasError flag. The outer class only gets and sets that one nested object.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewErrorInfoVO implements VO {
    private ReviewErrorInfo errorInfo;

    public static class ReviewErrorInfo implements VO {
        private String  errorCode;
        private String  errorMessage;
        private boolean hasError;
        /**
         * Stored as a String, not an int, so compare it as text.
         */
        private String  httpStatusCode;

        public String getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }

        public String getHttpStatusCode() {
            return httpStatusCode;
        }

        public boolean isHasError() {
            return hasError;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public void setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
        }

        /**
         * The VisibleForTesting annotation marks this setter as opened up for tests. Other code
         * should treat hasError as read-only.
         */
        @VisibleForTesting
        public void setHasError(boolean hasError) {
            this.hasError = hasError;
        }

        public void setHttpStatusCode(String httpStatusCode) {
            this.httpStatusCode = httpStatusCode;
        }
    }

    public ReviewErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void setErrorInfo(ReviewErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }
}
