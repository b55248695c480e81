/*
 * Callback with a single method, onScroll, for reporting scroll events.
 */
package com.telvilia.mobile.domain.review;

public interface ScrollCallback {
    void onScroll();
}
