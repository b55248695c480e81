/*
 * Declares one hook for logging a page view; implementations decide what event is sent.
 */
package com.telvilia.mobile.domain.wish.log;

public interface SellerFollowListLogger {
    void logPageView();
}
