/*
 * Contract for reading and writing the splash screen's stored state: the splash image name and
 * background color, the install and update flags, and the server-client clock offset.
 */
package com.telvilia.mobile.domain.startup.splash.model.source;

import com.telvilia.mobile.common.appexecutetype.AppExecuteType;

public interface IntroSharedDataStore {
    void clearSplashImageInfo();
    String getSplashBackgroundColor();
    String getSplashImgName();
    void setInstallOrUpdateInfo(final AppExecuteType executeType);
    void setSplashBackgroundColor(final String serverSplashBackgroundColorInText);
    void setSplashImgName(final String serverSplashImgName);
    /**
     * The implementation shown expects a server time in yyyyMMddHHmmss form.
     */
    void setTimeDeviation(final String strSocketTime);
    void updateSplashImage(final String contentUrl);
}
