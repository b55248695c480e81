/*
 * Sends install marketing events when the intro request starts, but only when the app runs as a
 * fresh install. onStart reads the system language and the execute type. When the type is INSTALL,
 * it logs an install to the Facebook logger and asks the advertising-id provider for ad info. The
 * provider's callback builds a MarketingOrganicInstall event from that info, the install data and
 * the language, and sends it through FluentLogger. Other execute types send nothing.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.rx;

import com.telvilia.mobile.common.appexecutetype.AppExecuteType;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper;
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.schema.MarketingOrganicInstall;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;

import kotlin.Unit;

public class GetIntroInterceptor extends Interceptor<JsonIntro> {
    /**
     * Supplies the referrer and first install time for the marketing event.
     */
    private final InstallLoggingData installLoggingData;
    private final FacebookLogger facebookLogger;
    private final GoogleAdvertisingIdProvider advertisingIdProvider;
    private final LanguageConfigurationProvider languageConfigurationProvider;

    public GetIntroInterceptor(InstallLoggingData installLoggingData,
                              FacebookLogger facebookLogger,
                              GoogleAdvertisingIdProvider advertisingIdProvider,
                              LanguageConfigurationProvider languageConfigurationProvider) {
        this.installLoggingData = installLoggingData;
        this.facebookLogger = facebookLogger;
        this.advertisingIdProvider = advertisingIdProvider;
        this.languageConfigurationProvider = languageConfigurationProvider;
    }

    @Override
    public void onStart(final HttpRequest request) {
        // The language is read before the ad-id lookup, so the event carries the value from when
        // the request started, not from when the callback runs.
        final String systemLanguage = languageConfigurationProvider.getSystemLanguageConfiguration();
        final String executeType = AppExecuteTypeReader.determineExecuteType().getType();

        if (AppExecuteType.INSTALL.getType().equals(executeType)) {
            facebookLogger.logInstall();
            // onStart does not wait for the ad info here; the callback, whenever it runs, is what
            // builds and sends the marketing event.
            advertisingIdProvider.getAdvertisingIdInfo(adInfo -> logInstallWithAdInfo(systemLanguage, adInfo));
        }
    }

    /**
     * Builds and sends the event for one ad-info result, and returns null to meet the Kotlin
     * Unit-returning callback type.
     */
    private Unit logInstallWithAdInfo(final String systemLanguage,
                                       final GoogleAdvertisingIdWrapper.AdInfo adInfo) {
        final String adId;
        final boolean adLimitEnable;

        // A null adInfo still produces an event, with a null advertising id and adLimitEnable
        // false.
        if (adInfo != null) {
            adId = adInfo.getAdvertisingId();
            // This stores the negation of the limit-ad-tracking flag: limited tracking gives
            // false, unlimited gives true.
            adLimitEnable = !adInfo.isLimitAdTracking();
        } else {
            adId = null;
            adLimitEnable = false;
        }

        // The label is always empty, and the referrer and first install time are read from the
        // install data when the callback runs.
        final MarketingOrganicInstall marketingOrganicInstall = MarketingOrganicInstall.builder()
                .label("")
                .adLimitEnable(adLimitEnable)
                .advertisingId(adId)
                .referrer(installLoggingData.getReferrer())
                .firstInstallTime(installLoggingData.getFirstInstallTime())
                .systemLanguage(systemLanguage)
                .build();
        FluentLogger.createEventBuilder().withEvent(marketingOrganicInstall).send();
        return null;
    }
}
