/*
 * Supplies list items by position and data indices by key to the review list impression logger.
 */
package com.telvilia.mobile.domain.review.monitoring.logger;

public interface ReviewListLogProvider {

    Object getItemAt(int position);

    int getDataIndexByKey(String key);
}
