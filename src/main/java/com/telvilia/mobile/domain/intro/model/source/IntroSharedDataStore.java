/*
 * Contract for intro-related state: the splash file name and URL, the app execute type, the server
 * time offset, splash download and cache clearing.
 */
package com.telvilia.mobile.domain.intro.model.source;

import com.telvilia.mobile.domain.intro.AppExecuteType;

public interface IntroSharedDataStore {
    String getFileName();

    String getUrl();

    void setFileName(final String fileName);

    void updateExecuteType(final AppExecuteType executeType);

    void setExpireTime(final String expireTime);

    void clearCache();

    void downloadSplash(final String url);

    void setDownloadKey(final String downloadKey);
}
