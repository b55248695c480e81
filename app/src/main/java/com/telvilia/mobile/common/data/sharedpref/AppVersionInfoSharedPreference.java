/*
 * Declares reading and writing of the current and previous app version name and code, and holds
 * the preference keys and default values as interface constants. The nested Companion repeats each
 * of these values as a static field and is reachable through the COMPANION constant, so callers
 * can use either form.
 */
package com.telvilia.mobile.common.data.sharedpref;

import org.jetbrains.annotations.NotNull;

public interface AppVersionInfoSharedPreference {

    @NotNull
    String APP_CURRENT_VERSION = "APP_CURRENT_VERSION";
    @NotNull
    String APP_CURRENT_VERSION_CODE = "APP_CURRENT_VERSION_CODE";
    @NotNull
    String APP_DEFAULT_VERSION = "0.0.0";
    int APP_DEFAULT_VERSION_CODE = 0;
    @NotNull
    String APP_OLD_VERSION = "APP_OLD_VERSION";
    @NotNull
    String APP_OLD_VERSION_CODE = "APP_OLD_VERSION_CODE";

    @NotNull
    String getAppCurrentVersion();
    void setAppCurrentVersion(@NotNull final String value);

    int getAppCurrentVersionCode();
    void setAppCurrentVersionCode(final int value);

    @NotNull
    String getAppOldVersion();
    void setAppOldVersion(@NotNull final String value);

    int getAppOldVersionCode();
    void setAppOldVersionCode(final int value);


    /**
     * Mirrors every interface constant with an identical value, so a change to one copy has to be
     * made to the other as well.
     */
    final class Companion{
        private Companion(){}

        static final Companion INSTANCE = new Companion();

        @NotNull public static final String APP_DEFAULT_VERSION = "0.0.0";
        public static final int APP_DEFAULT_VERSION_CODE = 0;
        @NotNull public static final String APP_OLD_VERSION = "APP_OLD_VERSION";
        @NotNull public static final String APP_OLD_VERSION_CODE = "APP_OLD_VERSION_CODE";
        @NotNull public static final String APP_CURRENT_VERSION = "APP_CURRENT_VERSION";
        @NotNull public static final String APP_CURRENT_VERSION_CODE = "APP_CURRENT_VERSION_CODE";

    }

    @NotNull
    Companion COMPANION = Companion.INSTANCE;


}
