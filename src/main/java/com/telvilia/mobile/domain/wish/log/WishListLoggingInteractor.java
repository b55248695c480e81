/*
 * Sends a wishlist page-view event through the shared FluentLogger singleton, tagged with the
 * caller's source string.
 */
package com.telvilia.mobile.domain.wish.log;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.wish.common.logging.WishListLogging;
import com.telvilia.mobile.domain.wish.schema.WishlistPageView;

public final class WishListLoggingInteractor implements WishListLogging {
    @Override
    public void flush() {
    }

    @Override
    public void logWishListPageView(String source) {
        // The builder receives the WISH domain, the WISHLIST page name and the given source. Every
        // other slot is null except the fixed numeric argument 2040.
        WishlistPageView pageView = new WishlistPageView.Builder(WishlistPageView.Domain.WISH, WishlistPageView.PageName.WISHLIST, source, null, null, null, null, null, null, null, null, 2040, null).build();
        // A new event is built on each call and handed to the singleton's withData before log is
        // called.
        FluentLogger.getInstance().withData(pageView).log();
    }

    @Override
    public void notifyItemCountWithServerLogging(int itemCount, LoggingVO loggingVO) {
    }
}
