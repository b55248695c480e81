/*
 * Sends one wish list page-view log event through FluentLogger, tagged with the given source type,
 * which may be null.
 */
package com.telvilia.mobile.domain.wish.common.logging;

import com.telvilia.mobile.common.logger.FluentLogger;

public class WishListLoggingInteractor {

    public void logPageView(String sourceType) {
        FluentLogger.getInstance().withSchema(WishListPageView.builder()
                .setSourceType(sourceType)
                .build()).send();
    }
}
