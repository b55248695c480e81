/*
 * Static accessors over BaseSharedPref's shared preferences for app-level values. These cover the
 * current and previous version names, the version code, a first-launch string, an advertising id,
 * a UUID, install and update flags, and thumbnail sizes for two image kinds. Each getter passes
 * its own default, which is used when the key is missing. The setters write the same keys the
 * getters read, except SDK_INT, which nothing in this class reads back.
 */
package com.telvilia.mobile.common.files;

import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class AppInfoSharedPref extends BaseSharedPref {
    /**
     * Default for both version names, so before anything is stored the current and old versions
     * both read as "0.0.0".
     */
    public static final String DEFAULT_VERSION_NUMBER = "0.0.0";

    public static String getAppCurrentVersion() {
        return getSharedPref().getString("APP_CURRENT_VERSION", DEFAULT_VERSION_NUMBER);
    }

    /**
     * Returns 0 until a version code has been saved.
     */
    public static int getAppCurrentVersionCode() {
        return getSharedPref().getInt("APP_CURRENT_VERSION_CODE", 0);
    }

    public static String getAppOldVersion() {
        return getSharedPref().getString("APP_OLD_VERSION", DEFAULT_VERSION_NUMBER);
    }

    /**
     * Unlike the other string getters, this returns null rather than "" when nothing is stored.
     */
    public static String getFirstLaunch() {
        return getSharedPref().getString("FIRST_LAUNCH", null);
    }

    public static String getGoogleAid() {
        return getSharedPref().getString("GOOGLE_AID", "");
    }

    /**
     * Until sizes are saved, panorama thumbnails default to 600 wide by 280 high and promotion
     * thumbnails to 480 by 186.
     */
    public static int getImgHeightThumbnailPanorama() {
        return getSharedPref().getInt("IMG_HEIGHT_THUMBNAIL_PANORAMA", 280);
    }

    public static int getImgWidthThumbnailPanorama() {
        return getSharedPref().getInt("IMG_WIDTH_THUMBNAIL_PANORAMA", 600);
    }

    public static int getImgHeightThumbnailPromotion() {
        return getSharedPref().getInt("IMG_HEIGHT_THUMBNAIL_PROMOTION", 186);
    }

    public static int getImgWidthThumbnailPromotion() {
        return getSharedPref().getInt("IMG_WIDTH_THUMBNAIL_PROMOTION", 480);
    }

    public static String getUuid() {
        return getSharedPref().getString("UUID", "");
    }

    public static boolean isCoupangAppInstall() {
        return getSharedPref().getBoolean("COUPANG_APP_INSTALL", false);
    }

    public static boolean isCoupangAppUpdated() {
        return getSharedPref().getBoolean("COUPANG_APP_UPDATED", false);
    }

    public static void setAppCurrentVersion(String str) {
        getSharedPref().putString("APP_CURRENT_VERSION", str);
    }

    /**
     * Int values here are written through saveInt, except in setSdkInt, which uses putInt; string
     * and boolean values go through putString and putBoolean.
     */
    public static void setAppCurrentVersionCode(int i) {
        getSharedPref().saveInt("APP_CURRENT_VERSION_CODE", i);
    }

    public static void setAppOldVersion(String str) {
        getSharedPref().putString("APP_OLD_VERSION", str);
    }

    public static void setCoupangAppInstall(boolean coupangAppInstall) {
        getSharedPref().putBoolean("COUPANG_APP_INSTALL", coupangAppInstall);
    }

    public static void setCoupangAppUpdated(boolean coupangAppUpdated) {
        getSharedPref().putBoolean("COUPANG_APP_UPDATED", coupangAppUpdated);
    }

    public static void setFirstLaunch(String launchDate) {
        getSharedPref().putString("FIRST_LAUNCH", launchDate);
    }

    public static void setGoogleAid(String googleAid) {
        getSharedPref().putString("GOOGLE_AID", googleAid);
    }

    public static void setImgHeightThumbnailPanorama(int height) {
        getSharedPref().saveInt("IMG_HEIGHT_THUMBNAIL_PANORAMA", height);
    }

    public static void setImgWidthThumbnailPanorama(int width) {
        getSharedPref().saveInt("IMG_WIDTH_THUMBNAIL_PANORAMA", width);
    }

    public static void setImgHeightThumbnailPromotion(int height) {
        getSharedPref().saveInt("IMG_HEIGHT_THUMBNAIL_PROMOTION", height);
    }

    public static void setImgWidthThumbnailPromotion(int width) {
        getSharedPref().saveInt("IMG_WIDTH_THUMBNAIL_PROMOTION", width);
    }

    /**
     * Write-only key: no getter in this class reads SDK_INT.
     */
    public static void setSdkInt(int sdkVer) {
        getSharedPref().putInt("SDK_INT", sdkVer);
    }

    public static void setUuid(String str) {
        getSharedPref().putString("UUID", str);
    }
}
