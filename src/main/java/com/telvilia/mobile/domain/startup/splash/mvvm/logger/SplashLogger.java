/*
 * Declares the splash flow's log events: install market info, the intro view, the splash screen
 * impression, the views and the proceed, cancel or refuse clicks on the forced and optional update
 * popups, and the language-setting popup's impression and clicks.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SplashLogger {

    void logAppInstallMarketInfo();

    void logHomeIntroView();

    /**
     * The contents type must not be null, while its source and version may be null.
     */
    void logHomeSplashScreenImpression(@NotNull String staticContentsType, @Nullable String staticContentsSource, @Nullable String staticContentsVersion);

    void logCancelForcedAppUpdatePopupClick();

    void logCancelOptionalAppUpdatePopupClick();

    void logForcedAppUpdatePopupView();

    void logOptionalAppUpdatePopupView();

    void logProceedForcedAppUpdatePopupClick();

    void logProceedOptionalAppUpdatePopupClick();

    void logRefuseOptionalAppUpdatePopupClick();

    void logLanguageSettingPopupImpression();

    void logLanguageSettingPopupLanguageClick(@NotNull String appLanguage);

    void logLanguageSettingPopupConfirmClick(@NotNull String appLanguage);
}
