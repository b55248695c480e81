/*
 * Supplies wall-clock time from System.currentTimeMillis, in milliseconds since the Unix epoch.
 */
package com.telvilia.mobile.domain.review.util;

public final class ReviewTimeProviderImpl implements ReviewTimeProvider {

    @Override
    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
