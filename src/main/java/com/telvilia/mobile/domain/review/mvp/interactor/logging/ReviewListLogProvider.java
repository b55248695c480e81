/*
 * Supplies the list logger with the item at a position and with a review's position, looked up
 * from its id as text.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.logging;

public interface ReviewListLogProvider {
    Object getItemAt(int position);

    int findPosition(String reviewId);
}
