/*
 * Contract supplying the current time as a long in milliseconds.
 */
package com.telvilia.mobile.domain.review.util;

public interface ReviewTimeProvider {
    long getCurrentTimeMillis();
}
