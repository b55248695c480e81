/*
 * Supplies home-feature request URLs for HomeUrlProvider by reading them from the requestUris of a
 * NetworkSharedPreference. Each URL sits in its own lazy property, and each getter just returns
 * that property.
 */
package com.telvilia.mobile.domain.home.data.sharedpref

import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference

class HomeUrlProviderImpl(
    private val networkSharedPref: NetworkSharedPreference,
) : HomeUrlProvider {
    /**
     * Because of lazy, requestUris is read on the first getMainLiteConfigUrl call and the value is
     * cached for this instance, so later changes to requestUris are not seen; the other five
     * properties behave the same way.
     */
    private val mainLiteConfigUrl: String by lazy {
        networkSharedPref.requestUris.mainLiteConfig
    }

    private val targetPromotionNudgingUrl: String by lazy {
        networkSharedPref.requestUris.targetPromotionNudging
    }

    private val firstReviewNudgingUrl: String by lazy {
        networkSharedPref.requestUris.firstReviewNudging
    }

    private val noticePopupUrl: String by lazy {
        networkSharedPref.requestUris.noticePopup
    }

    private val retailLaunchNoticeUrl: String by lazy {
        networkSharedPref.requestUris.retailLaunchNotice
    }

    private val messageBoxNudgingUrl: String by lazy {
        networkSharedPref.requestUris.messageBoxNudgingUrl
    }

    override fun getMainLiteConfigUrl(): String = mainLiteConfigUrl

    override fun getTargetPromotionNudgingUrl(): String = targetPromotionNudgingUrl

    override fun getFirstReviewNudgingUrl(): String = firstReviewNudgingUrl

    override fun getNoticePopupUrl(): String = noticePopupUrl

    override fun getRetailLaunchNoticeUrl(): String = retailLaunchNoticeUrl

    override fun getMessageBoxNudgingUrl(): String = messageBoxNudgingUrl
}
