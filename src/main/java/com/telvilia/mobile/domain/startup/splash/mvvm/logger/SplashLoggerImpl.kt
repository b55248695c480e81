/*
 * Turns splash and intro screen moments into analytics events. Each log method builds a
 * SchemaModel for one event and hands it to IntroLogSender. The events cover app update popup
 * views and clicks, the intro view, the splash impression and language popup actions. Popup views
 * and the intro view also record a tracking path in ReferrerStore before sending. The intro view
 * and splash impression are wrapped in EventModel. Their AB list fallback flag and system language
 * are read from the injected providers at call time.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.logger.internal.schema.AppInstallMarketInfo
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.domain.intro.schema.AppUpdatePopupClick
import com.telvilia.mobile.domain.intro.schema.AppUpdatePopupView
import com.telvilia.mobile.domain.intro.schema.HomeIntroView
import com.telvilia.mobile.domain.intro.schema.HomeSplashScreenImpression
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.schema.HomeIntroLanguageSettingPopupConfirmationClick
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.schema.HomeIntroLanguageSettingPopupImpression
import com.telvilia.mobile.domain.startup.splash.mvvm.logger.schema.HomeIntroLanguageSettingPopupLanguageClick
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider

class SplashLoggerImpl(
    private val logSender: IntroLogSender,
    private val referrerStore: ReferrerStore,
    private val deviceUser : DeviceUser,
    private val abListInfo: ABListInfo,
    private val languageConfigurationProvider: LanguageConfigurationProvider
) : SplashLogger {

    /**
     * Sends the market the app was installed from, as reported by DeviceUser, in an
     * AppInstallMarketInfo schema.
     */
    override fun logAppInstallMarketInfo() {
        val appInstallMarketInfo = deviceUser.installMarketInfo
        val installMarketInfo = AppInstallMarketInfo.newBuilder()
            .marketInfo(appInstallMarketInfo)
            .build()
        logSender.sendWithSchemaModel(installMarketInfo)
    }

    /**
     * The popup click methods differ only in popupType (force or optional) and clickedButton
     * (cancel, yes or no). Each sends one AppUpdatePopupClick and does not touch ReferrerStore.
     */
    override fun logCancelForcedAppUpdatePopupClick() {
        val schemaModel = AppUpdatePopupClick.builder()
            .popupType("force")
            .clickedButton("cancel")
            .build()

        logSender.sendWithSchemaModel(schemaModel)
    }

    override fun logCancelOptionalAppUpdatePopupClick() {
        val schemaModel = AppUpdatePopupClick.builder()
            .popupType("optional")
            .clickedButton("cancel")
            .build()

        logSender.sendWithSchemaModel(schemaModel)
    }

    /**
     * Unlike the clicks, popup views record the /show_update_popup path in ReferrerStore before
     * the event is sent. The optional variant does the same.
     */
    override fun logForcedAppUpdatePopupView() {
        referrerStore.recordTracking("/show_update_popup")
        val schemaModel = AppUpdatePopupView.builder()
            .popupType("force")
            .build()

        logSender.sendWithSchemaModel(schemaModel)
    }

    /**
     * The introAPIUsingCache extra is always true here, while abListAPIUsingFallback is read fresh
     * from ABListInfo on each call.
     */
    override fun logHomeIntroView() {
        referrerStore.recordTracking("/intro")
        val schemaModel = HomeIntroView.Builder()
            .trAid("home_splash_screen")
            .putExtra(EXTRA_INTRO_API_USING_CACHE, true)
            .putExtra(EXTRA_ABLIST_API_USING_FALLBACK,
                abListInfo.hasFallBackOptions())
            .systemLanguage(languageConfigurationProvider.systemLanguageConfiguration)
            .build()

        val loggerModelBuilder = EventModel(schemaModel)
        logSender.sendWithSchemaModel(loggerModelBuilder)
    }

    override fun logHomeSplashScreenImpression(
        imageType: String,
        trAid: String?,
        sourceType: String?
    ) {
        // trAid is reduced to a flag: any non-empty value becomes home_splash_screen, and a null
        // or empty value leaves it null. The raw trAid still goes out as extraAttribute.
        val trAidValue = if (trAid?.isNotEmpty() == true) TRACKING_VALUE else null

        // sourceType is handled the other way round. home_splash_screen is set only when
        // sourceType is null or empty. Otherwise the field stays null and the value is sent as
        // parsed parameters below.
        val homeSplashScreenImpression = HomeSplashScreenImpression.Builder(
            "home",
            "intro",
            "splash_screen_impression"
        ).systemLanguage(languageConfigurationProvider.systemLanguageConfiguration)
            .trAid(trAidValue)
            .sourceType(if (sourceType.isNullOrEmpty()) TRACKING_VALUE else null)
            .imageType(imageType)
            .extraAttribute(trAid)
            .build()

        // For example, sourceType a=1&b=2 yields {a=1, b=2}, and a null sourceType yields an empty
        // map.
        val params = parseQueryParams(sourceType)
        // The parsed pairs go into the event's mandatory map, so a pair whose key matches an
        // existing mandatory key replaces that entry.
        val eventModel = EventModel(homeSplashScreenImpression).apply {
            mandatory.putAll(params)
        }
        logSender.sendWithSchemaModel(eventModel)
    }

    /**
     * Splits value on & and splits each piece on its first = only. A pair is kept only when both
     * sides are non-blank, so x=1&y&z=&k=a=b gives {x=1, k=a=b}. If a key repeats, toMap keeps the
     * last value.
     */
    private fun parseQueryParams(value: String?): Map<String, String> {
        val param = value?.split("&")?.mapNotNull {
            val gapIndex = it.split("=", limit = 2)
            if (gapIndex.size == 2 && gapIndex[0].isNotBlank() && gapIndex[1].isNotBlank()) {
                gapIndex[0] to gapIndex[1]
            } else {
                null
            }
        }?.toMap() ?: emptyMap()

        return param
    }


    /**
     * The language parameter is non-null, so the confirmation event always carries a language
     * value.
     */
    override fun logLanguageSettingPopupConfirmClick(language: String) {
        val popupConfirmationClick = HomeIntroLanguageSettingPopupConfirmationClick.Builder()
            .setLanguage(language)
            .build()

        logSender.sendWithSchemaModel(popupConfirmationClick)
    }

    override fun logLanguageSettingPopupImpression() {
        val popupImpression = HomeIntroLanguageSettingPopupImpression.Builder()
            .build()

        logSender.sendWithSchemaModel(popupImpression)
    }

    override fun logLanguageSettingPopupLanguageClick(language: String) {
        val popupLanguageClick = HomeIntroLanguageSettingPopupLanguageClick.Builder()
            .setLanguage(language)
            .build()

        logSender.sendWithSchemaModel(popupLanguageClick)
    }

    override fun logOptionalAppUpdatePopupView() {
        referrerStore.recordTracking("/show_update_popup")
        val schemaModel = AppUpdatePopupView.builder()
            .popupType("optional")
            .build()

        logSender.sendWithSchemaModel(schemaModel)
    }

    override fun logProceedForcedAppUpdatePopupClick() {
        val schemaModel = AppUpdatePopupClick.builder()
            .popupType("force")
            .clickedButton("yes")
            .build()

        logSender.sendWithSchemaModel(schemaModel)
    }

    override fun logProceedOptionalAppUpdatePopupClick() {
        val schemaModel = AppUpdatePopupClick.builder()
            .popupType("optional")
            .clickedButton("yes")
            .build()

        logSender.sendWithSchemaModel(schemaModel)
    }

    override fun logRefuseOptionalAppUpdatePopupClick() {
        val schemaModel = AppUpdatePopupClick.builder()
            .popupType("optional")
            .clickedButton("no")
            .build()

        logSender.sendWithSchemaModel(schemaModel)
    }

    /**
     * TRACKING_VALUE is the flag value written into the splash impression's trAid and sourceType
     * fields.
     */
    companion object{
        const val EXTRA_INTRO_API_USING_CACHE = "introAPIUsingCache"
        const val EXTRA_ABLIST_API_USING_FALLBACK = "abListAPIUsingFallback"
        const val TRACKING_VALUE = "home_splash_screen"
        const val IMAGE_TYPE_STILLCUT = "stillcut"
        const val IMAGE_TYPE_ANIMATED = "animated"
    }
}
