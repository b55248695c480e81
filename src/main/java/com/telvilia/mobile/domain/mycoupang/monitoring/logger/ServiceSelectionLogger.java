/*
 * Contract for logging four language-setting events: the page view, a language radio selection,
 * the confirmation click and a popup action. Every parameter is marked nullable, so
 * implementations have to accept null.
 */
package com.telvilia.mobile.domain.mycoupang.monitoring.logger;

import org.jetbrains.annotations.Nullable;

public interface ServiceSelectionLogger {
    void logOnClickConfirmLanguageSetting(@Nullable  String language, @Nullable String systemLanguage, @Nullable String action);
    void logOnClickLanguageSettingPopup(@Nullable  String action);
    void logOnClickSelectionRadioBtn(@Nullable  String language, @Nullable String systemLanguage);
    void logOnPageView(@Nullable  String language, @Nullable String systemLanguage);
}
