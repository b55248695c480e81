/*
 * Declares read access to the stored app version name and code, the custom header version and the
 * Google advertising ID, plus reading and writing of the device UUID.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public interface AppInfoSharedPreference {

    @NotNull
    String getAppCurrentVersion();

    int getAppCurrentVersionCode();

    @NotNull
    String getGoogleAID();

    @NotNull
    String getAppCustomHeaderVersion();

    @NotNull
    String getUuid();

    void setUuid(@NotNull String uuid);
}
