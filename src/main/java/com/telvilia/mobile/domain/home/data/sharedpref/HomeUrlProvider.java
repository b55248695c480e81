/*
 * Supplies the URLs for home nudges, notices and configuration; every getter may return null, so
 * callers must handle a missing URL.
 */
package com.telvilia.mobile.domain.home.data.sharedpref;

import org.jetbrains.annotations.Nullable;

public interface HomeUrlProvider {
    @Nullable
    String getFirstReviewNudgingUrl();

    @Nullable
    String getMainLiteConfigUrl();

    @Nullable
    String getMessageBoxNudgingUrl();

    @Nullable
    String getNoticePopupUrl();

    @Nullable
    String getRetailLaunchNoticeUrl();

    @Nullable
    String getTargetPromotionNudgingUrl();
}
