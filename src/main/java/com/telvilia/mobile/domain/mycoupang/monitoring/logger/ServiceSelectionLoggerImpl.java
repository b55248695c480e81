/*
 * Logs the four language-setting events. Each call builds one schema object and sends it through
 * the shared FluentLogger instance. Each method sets the language, system language or action from
 * its arguments and passes the fixed constructor arguments shown for the rest. No state is kept
 * between calls.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.logger;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.domain.mycoupang.monitoring.schema.MclpLanguageSettingConfirmationClick;
import com.telvilia.mobile.domain.mycoupang.monitoring.schema.MclpLanguageSettingPageLanguageClick;
import com.telvilia.mobile.domain.mycoupang.monitoring.schema.MclpLanguageSettingPageView;
import com.telvilia.mobile.domain.webview.common.schema.MclpLanguageSettingPopupClick;

public final class ServiceSelectionLoggerImpl implements ServiceSelectionLogger {

    @Override
    public void logOnClickConfirmLanguageSetting(String language, String systemLanguage, String action) {
        // Null arguments are forwarded as null. Each call sends exactly one confirmation event,
        // carrying the chosen language, the system language and the action together.
        MclpLanguageSettingConfirmationClick click = new MclpLanguageSettingConfirmationClick.Builder(null, null, null, null, 15, null).setLanguage(language).setSystemLanguage(systemLanguage).setAction(action).build();
        FluentLogger.getInstance().withData(click).send();
    }

    @Override
    public void logOnClickLanguageSettingPopup(String action) {
        // Only the action is set on this event. Its schema class comes from the webview package
        // rather than this module's schema package.
        MclpLanguageSettingPopupClick click = new MclpLanguageSettingPopupClick.Builder(null, null, 3, null).setAction(action).build();
        FluentLogger.getInstance().withData(click).send();
    }

    @Override
    public void logOnClickSelectionRadioBtn(String language, String systemLanguage) {
        // The event records the tapped language together with the system language, so the log
        // holds both values as they were at selection time.
        MclpLanguageSettingPageLanguageClick click = new MclpLanguageSettingPageLanguageClick.Builder(null, null, null, 7, null).setLanguage(language).setSystemLanguage(systemLanguage).build();
        FluentLogger.getInstance().withData(click).send();
    }

    @Override
    public void logOnPageView(String language, String systemLanguage) {
        // The page-view event carries the same two language fields as the radio-button click but
        // has no action.
        MclpLanguageSettingPageView view = new MclpLanguageSettingPageView.Builder(null, null, null, null, 15, null).setLanguage(language).setSystemLanguage(systemLanguage).build();
        FluentLogger.getInstance().withData(view).send();
    }
}
