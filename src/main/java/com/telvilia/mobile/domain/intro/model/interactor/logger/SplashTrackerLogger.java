/*
 * Implements SplashLogger by sending intro and update-popup events through FluentLogger. Before
 * each view event it updates ReferrerStore with a page path; click events do not change it.
 */
package com.telvilia.mobile.domain.intro.model.interactor.logger;

import com.telvilia.mobile.common.abtest.internal.ABTestSharedPref;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.intro.schema.AppUpdatePopupClick;
import com.telvilia.mobile.domain.intro.schema.AppUpdatePopupView;
import com.telvilia.mobile.domain.intro.schema.HomeIntroView;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SplashTrackerLogger implements SplashLogger {

    private ReferrerStore referrerStore;

    public SplashTrackerLogger(ReferrerStore referrerStore) {
        this.referrerStore = referrerStore;
    }

    @Override
    public void logIntroView() {
        referrerStore.onUrlChanged("/intro");
        // introAPIUsingCache is always TRUE here, matching the extra that CachedIntroInteractor
        // puts on its request-failure log. The fallback flag is read from ABTestSharedPref at log
        // time.
        HomeIntroView introView = HomeIntroView.builder()
                .addExtra("introAPIUsingCache", Boolean.TRUE)
                .addExtra("abListAPIUsingFallback", ABTestSharedPref.isUsingFallback())
                .build();
        FluentLogger.getInstance().withData(introView).log();
    }

    @Override
    public void logUpdatePopupEvent(DialogEventSrc src, String newVersion, String latestVersion) {
        // An empty newVersion suppresses both event kinds.
        if (StringUtil.isEmpty(newVersion)) {
            return;
        }
        // A click logs both versions and leaves the referrer unchanged. A view first switches the
        // referrer to /show_update_popup and logs only newVersion.
        if (src == DialogEventSrc.CLICK_UPDATE_POPUP) {
            AppUpdatePopupClick updatePopupClick = AppUpdatePopupClick.builder()
                    .setNewVersion(newVersion)
                    .setLatestVersion(latestVersion)
                    .build();
            FluentLogger.getInstance().withData(updatePopupClick).log();
        } else if (src == DialogEventSrc.VIEW_UPDATE_POPUP) {
            referrerStore.onUrlChanged("/show_update_popup");
            AppUpdatePopupView updatePopupView = AppUpdatePopupView.builder()
                    .setNewVersion(newVersion)
                    .build();
            FluentLogger.getInstance().withData(updatePopupView).log();
        }
    }
}
