/*
 * Static accessors that map app version, launch, identity, install-state and image-size settings
 * onto fixed keys in the shared preference store reached through getSharedPref(). Each getter
 * passes a default that is returned when its key is unset, and some keys are written here with no
 * matching getter in this class. Most setters go through put methods, while the version code, new
 * version, image sizes and suggestion flag go through commit methods.
 */
package com.telvilia.mobile.common.application.preference;

public class AppInfoSharedPref extends BaseSharedPref {
    /**
     * Default for both the current and old version, so a key that was never written reads as
     * 0.0.0.
     */
    public static final String DEFAULT_VERSION_NUMBER = "0.0.0";

    public static String getCurrentVersion() {
        return getSharedPref().getString("APP_CURRENT_VERSION", DEFAULT_VERSION_NUMBER);
    }

    public static void setCurrentVersion(String version) {
        getSharedPref().putString("APP_CURRENT_VERSION", version);
    }

    public static void setCurrentVersionCode(int versionCode) {
        // Written with commitInt, unlike the put-based setSdkInt and setCurrentVersion.
        getSharedPref().commitInt("APP_CURRENT_VERSION_CODE", versionCode);
    }

    public static void setSdkInt(int sdkInt) {
        getSharedPref().putInt("SDK_INT", sdkInt);
    }

    public static String getUuid() {
        // Returns an empty string, not null, when no UUID has been stored.
        return getSharedPref().getString("UUID", "");
    }

    public static void setUuid(String uuid) {
        getSharedPref().putString("UUID", uuid);
    }

    public static void setFirstLaunch(String firstLaunch) {
        getSharedPref().putString("FIRST_LAUNCH", firstLaunch);
    }

    public static String getFirstLaunch() {
        // The null default lets callers tell a never-stored first launch apart from any stored
        // value, including an empty string.
        return getSharedPref().getString("FIRST_LAUNCH", null);
    }

    public static String getGoogleAid() {
        // Empty string when no advertising ID has been stored.
        return getSharedPref().getString("GOOGLE_AID", "");
    }

    public static void setGoogleAid(String gaId) {
        getSharedPref().putString("GOOGLE_AID", gaId);
    }

    public static boolean isCoupangAppInstalled() {
        // False until the installed flag has been written.
        return getSharedPref().getBoolean("COUPANG_APP_INSTALL", false);
    }

    public static void setCoupangAppInstalled(boolean installed) {
        getSharedPref().putBoolean("COUPANG_APP_INSTALL", installed);
    }

    public static void setCoupangAppUpdated(boolean isUpdate) {
        getSharedPref().putBoolean("COUPANG_APP_UPDATED", isUpdate);
    }

    public static String getOldVersion() {
        return getSharedPref().getString("APP_OLD_VERSION", DEFAULT_VERSION_NUMBER);
    }

    public static void setOldVersion(String oldVersion) {
        getSharedPref().putString("APP_OLD_VERSION", oldVersion);
    }

    public static void setNewVersion(String newVersion) {
        getSharedPref().commitString("APP_NEW_VERSION", newVersion);
    }

    public static void setImgWidthDealTitle(int imgWidth) {
        getSharedPref().commitInt("IMG_WIDTH_DEAL_TITLE", imgWidth);
    }

    public static void setImgHeightDealTitle(int imgHeight) {
        getSharedPref().commitInt("IMG_HEIGHT_DEAL_TITLE", imgHeight);
    }

    public static void setImgWidthThumbnailPanorama(int imgWidth) {
        getSharedPref().commitInt("IMG_WIDTH_THUMBNAIL_PANORAMA", imgWidth);
    }

    public static int getImgWidthThumbnailPanorama() {
        // Width 600 applies only while the key is unset; a committed value replaces it.
        final int DEFAULT_IMAGE_WIDTH = 600;
        return getSharedPref().getInt("IMG_WIDTH_THUMBNAIL_PANORAMA", DEFAULT_IMAGE_WIDTH);
    }

    public static void setImgHeightThumbnailPanorama(int imgHeight) {
        getSharedPref().commitInt("IMG_HEIGHT_THUMBNAIL_PANORAMA", imgHeight);
    }

    public static int getImgHeightThumbnailPanorama() {
        // Pairs with the 600 width default: an unset store yields a 600 by 280 panorama thumbnail
        // size.
        final int DEFAULT_IMAGE_HEIGHT = 280;
        return getSharedPref().getInt("IMG_HEIGHT_THUMBNAIL_PANORAMA", DEFAULT_IMAGE_HEIGHT);
    }

    public static void setImgHeightThumbnailTodayDiscovery(int imgHeight) {
        getSharedPref().commitInt("IMG_HEIGHT_THUMBNAIL_TODAYDISCOVERY", imgHeight);
    }

    public static void setImgWidthThumbnailTodayDiscovery(int imgWidth) {
        getSharedPref().commitInt("IMG_WIDTH_THUMBNAIL_TODAYDISCOVERY", imgWidth);
    }

    public static void setSuggestionDisplayFlag(boolean suggestionDisplayFlag) {
        getSharedPref().commitBoolean("SUGGESTION_DISPLAY_FLAG" , suggestionDisplayFlag);
    }

    public static void setImgWidthThumbnailPromotion(int imgWidth) {
        getSharedPref().commitInt("IMG_WIDTH_THUMBNAIL_PROMOTION", imgWidth);
    }

    public static int getImgWidthThumbnailPromotion() {
        // Promotion thumbnails default to 480 wide and, below, 186 high when their keys are unset.
        final int DEFAULT_WIDTH = 480;

        return getSharedPref().getInt("IMG_WIDTH_THUMBNAIL_PROMOTION", DEFAULT_WIDTH);
    }

    public static void setImgHeightThumbnailPromotion(int imgHeight) {
        getSharedPref().commitInt("IMG_HEIGHT_THUMBNAIL_PROMOTION", imgHeight);
    }

    public static int getImgHeightThumbnailPromotion() {
        final int DEFAULT_HEIGHT = 186;

        return getSharedPref().getInt("IMG_HEIGHT_THUMBNAIL_PROMOTION", DEFAULT_HEIGHT);
    }
}
