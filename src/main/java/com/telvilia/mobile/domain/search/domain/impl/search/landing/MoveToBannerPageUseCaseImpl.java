/*
 * Handles a click on a banner. Banners without an image id or a URL are dropped before anything
 * happens. Otherwise the click is sent to two tracking logs and then routed. A banner that needs
 * login first publishes a search page refresh; a logged-out user then gets a login route and
 * nothing more. Every other case publishes navigation to the banner page with the URL and id.
 */
package com.telvilia.mobile.domain.search.domain.impl.search.landing;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.domain.search.domain.contract.search.landing.MoveToBannerPageUseCase;
import com.telvilia.mobile.domain.search.monitoring.logger.search.SearchTrackingLogger;
import com.telvilia.mobile.domain.search.presentation.event.SearchRouterEvent;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.arch.Publisher;

public class MoveToBannerPageUseCaseImpl implements MoveToBannerPageUseCase {
    private final Publisher publisher;
    private final DeviceUser deviceUser;
    private final SearchTrackingLogger trackingLogger;

    public MoveToBannerPageUseCaseImpl(final Publisher publisher,
                                       final DeviceUser deviceUser,
                                       final SearchTrackingLogger trackingLogger) {
        this.publisher = publisher;
        this.deviceUser = deviceUser;
        this.trackingLogger = trackingLogger;
    }

    @Override
    public void invoke(BannerEntity bannerEntity) {
        // A missing image counts the same as a missing id, so the null check below also covers
        // banners without an image.
        String bannerId = bannerEntity.getImage() != null ? bannerEntity.getImage().getId() : null;
        String bannerUrl = bannerEntity.getUrl();

        // The final event needs both the id and the URL. If either is null, the click is not
        // logged and nothing is published.
        if (bannerId == null || bannerUrl == null) {
            return;
        }

        LoggingVO loggingVO = bannerEntity.getLoggingVO();
        // Both logs receive the same click type and LoggingVO. They run before any login check, so
        // clicks that end at the login screen are still recorded.
        trackingLogger.handleByPassLogAsType("click", loggingVO);
        trackingLogger.handleAdzerkLogAsType("click", loggingVO);

        if (bannerEntity.getNeedLogin()) {
            // The refresh is published before the login check, so logged-in users get it too,
            // always ahead of the banner navigation.
            publisher.invoke(new Event<>(SearchRouterEvent.RefreshSearchPage.INSTANCE));

            if (!deviceUser.isCoupangLogin()) {
                publisher.invoke(new Event<>(SearchRouterEvent.MoveToLogin.INSTANCE));

                // Returning here keeps a logged-out user from also getting the banner navigation
                // event.
                return;
            }
        }

        publisher.invoke(new Event<>(new SearchRouterEvent.MoveToEventBannerPage(bannerUrl, bannerId)));
    }
}
