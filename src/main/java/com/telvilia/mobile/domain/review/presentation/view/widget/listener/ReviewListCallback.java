/*
 * Reports that the review list refreshed, passing a single int to the listener.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

public interface ReviewListCallback {
    void onListRefreshed(int i);
}
