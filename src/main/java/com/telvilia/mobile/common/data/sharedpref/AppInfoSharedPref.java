/*
 * Static accessors over the default preference store, reached through
 * BaseSharedPref.getSharedPref(). They cover the app version history, a first launch marker, a
 * custom header version, thumbnail image sizes, install and update flags, the Google advertising
 * ID, the device UUID and the SDK level. Each getter reads one key with a fixed fallback, and each
 * setter writes one key. The keys and defaults are public constants so that other code can share
 * them.
 */
package com.telvilia.mobile.common.data.sharedpref;

public class AppInfoSharedPref extends BaseSharedPref {

    /**
     * Thumbnail sizes returned when no size has been stored: promotion is 480 by 186 and panorama
     * is 600 by 280.
     */
    public static final int DEFAULT_IMG_WIDTH_THUMBNAIL_PROMOTION = 480;
    public static final int DEFAULT_IMG_HEIGHT_THUMBNAIL_PROMOTION = 186;
    public static final int DEFAULT_IMG_WIDTH_THUMBNAIL_PANORAMA = 600;
    public static final int DEFAULT_IMG_HEIGHT_THUMBNAIL_PANORAMA = 280;

    /**
     * 기본 값
     */
    public static final String DEFAULT_VERSION_NUMBER = "0.0.0";

    // 첫 실행 정보
    public static final String FIRST_LAUNCH = "FIRST_LAUNCH";

    // 이전 버전 값
    public static final String APP_OLD_VERSION = "APP_OLD_VERSION";

    //이전 버전 코드
    public static final String APP_OLD_VERSION_CODE = "APP_OLD_VERSION_CODE";

    // 현재 버전 값
    public static final String APP_CURRENT_VERSION = "APP_CURRENT_VERSION";
    //현재 버전 코드
    public static final String APP_CURRENT_VERSION_CODE = "APP_CURRENT_VERSION_CODE";

    // 커스텀 헤더 버전 값
    public static final String APP_CUSTOM_HEADER_VERSION = "APP_CUSTOM_HEADER_VERSION";

    //프로모션 썸네일 이미지 Width
    public static final String IMG_WIDTH_THUMBNAIL_PROMOTION = "IMG_WIDTH_THUMBNAIL_PROMOTION";
    //프로모션 썸네일 이미지 Height
    public static final String IMG_HEIGHT_THUMBNAIL_PROMOTION = "IMG_HEIGHT_THUMBNAIL_PROMOTION";

    //파노라마 썸네일 이미지 Width
    public static final String IMG_WIDTH_THUMBNAIL_PANORAMA = "IMG_WIDTH_THUMBNAIL_PANORAMA";
    //파노라마 썸네일 이미지 Height
    public static final String IMG_HEIGHT_THUMBNAIL_PANORAMA = "IMG_HEIGHT_THUMBNAIL_PANORAMA";

    /**
     * 쿠팡 앱 설치 여부
     */
    public static final String COUPANG_APP_INSTALL = "COUPANG_APP_INSTALL";

    /**
     * 쿠팡 앱 업데이트 여부
     */
    public static final String COUPANG_APP_UPDATED = "COUPANG_APP_UPDATED";

    /**
     * 구글 ID
     */
    public static final String GOOGLE_AID = "GOOGLE_AID";

    // 유저 단말 UUID
    public static final String UUID = "UUID";

    // Android SDK 정수 값
    public static final String SDK_INT = "SDK_INT";

    // sdkInt 저장
    public static void setSdkInt(int sdkInt) {
        getSharedPref().commitInt(SDK_INT, sdkInt);
    }

    // uuid 저장
    public static void setUuid(String uuid) {
        // Overwrites any earlier UUID; getUuid reads it back under the same UUID key.
        getSharedPref().commitString(UUID, uuid);
    }

    /**
     * 값 조회
     */
    public static String getAppCurrentVersion() {
        // Falls back to DEFAULT_VERSION_NUMBER, "0.0.0", until setAppCurrentVersion has stored a
        // value.
        return getSharedPref().getString(APP_CURRENT_VERSION, DEFAULT_VERSION_NUMBER);
    }

    public static int getAppCurrentVersionCode() {
        // Returns 0 when no code has been stored, which matches APP_DEFAULT_VERSION_CODE in
        // AppVersionInfoSharedPreference.
        return getSharedPref().getInt(APP_CURRENT_VERSION_CODE, 0);
    }

    public static String getAppCustomHeaderVersion() {
        // Returns an empty string rather than null when unset.
        return getSharedPref().getString(APP_CUSTOM_HEADER_VERSION, "");
    }

    public static String getAppOldVersion() {
        // The old version name and code use the same fallbacks as the current ones, "0.0.0" and 0,
        // so an unset value looks the same for both.
        return getSharedPref().getString(APP_OLD_VERSION, DEFAULT_VERSION_NUMBER);
    }

    public static int getAppOldVersionCode() {
        return getSharedPref().getInt(APP_OLD_VERSION_CODE, 0);
    }

    public static String getFirstLaunch() {
        // Unlike the other string getters, this one falls back to null, so null means no first
        // launch value has been stored.
        return getSharedPref().getString(FIRST_LAUNCH, null);
    }

    public static String getGoogleAid() {
        // Returns an empty string when no advertising ID has been saved.
        return getSharedPref().getString(GOOGLE_AID, "");
    }

    //파노라마 이미지 썸네일 사이즈
    public static int getImgHeightThumbnailPanorama() {
        // Returns the stored height if there is one, otherwise
        // DEFAULT_IMG_HEIGHT_THUMBNAIL_PANORAMA (280); the width getter below falls back to 600.
        return getSharedPref().getInt(IMG_HEIGHT_THUMBNAIL_PANORAMA, DEFAULT_IMG_HEIGHT_THUMBNAIL_PANORAMA);
    }

    public static int getImgWidthThumbnailPanorama() {
        return getSharedPref().getInt(IMG_WIDTH_THUMBNAIL_PANORAMA, DEFAULT_IMG_WIDTH_THUMBNAIL_PANORAMA);
    }

    //프로모션 이미지 썸네일 사이즈
    public static int getImgHeightThumbnailPromotion() {
        // The promotion fallbacks are 186 for the height and 480 for the width.
        return getSharedPref().getInt(IMG_HEIGHT_THUMBNAIL_PROMOTION, DEFAULT_IMG_HEIGHT_THUMBNAIL_PROMOTION);
    }

    public static int getImgWidthThumbnailPromotion() {
        return getSharedPref().getInt(IMG_WIDTH_THUMBNAIL_PROMOTION, DEFAULT_IMG_WIDTH_THUMBNAIL_PROMOTION);
    }

    public static String getUuid() {
        // Returns an empty string until setUuid stores a value.
        return getSharedPref().getString(UUID, "");
    }

    public static boolean isCoupangAppInstall() {
        // Returns false until the install flag is written by its setter below.
        return getSharedPref().getBoolean(COUPANG_APP_INSTALL, false);
    }

    /**
     * 값 입력
     */

    public static void setAppCurrentVersion(String currentVersion) {
        getSharedPref().commitString(APP_CURRENT_VERSION, currentVersion);
    }

    public static void setAppCurrentVersionCode(int versionCode) {
        getSharedPref().setInt(APP_CURRENT_VERSION_CODE, versionCode);
    }

    public static void setAppOldVersion(String oldVersion) {
        getSharedPref().commitString(APP_OLD_VERSION, oldVersion);
    }

    public static void setAppOldVersionCode(int versionCode) {
        getSharedPref().commitInt(APP_OLD_VERSION_CODE, versionCode);
    }

    public static void setCoupangAppInstall(boolean appInstall) {
        getSharedPref().commitBoolean(COUPANG_APP_INSTALL, appInstall);
    }

    public static void setCoupangAppUpdated(boolean appUpdated) {
        getSharedPref().commitBoolean(COUPANG_APP_UPDATED, appUpdated);
    }

    public static void setFirstLaunch(String firstLaunch) {
        getSharedPref().commitString(FIRST_LAUNCH, firstLaunch);
    }

    public static void setGoogleAid(String googleAid) {
        getSharedPref().commitString(GOOGLE_AID, googleAid);
    }

    //파노라마 이미지 썸네일 사이즈
    public static void setImgHeightThumbnailPanorama(final int imgHeightThumbnailPanorama) {
        // Thumbnail sizes are passed to the store unchecked. A zero or negative value is not
        // replaced by the defaults above, because the getters use those defaults only as getInt
        // fallbacks.
        getSharedPref().setInt(IMG_HEIGHT_THUMBNAIL_PANORAMA, imgHeightThumbnailPanorama);
    }

    public static void setImgWidthThumbnailPanorama(final int imgWidthThumbnailPanorama) {
        getSharedPref().setInt(IMG_WIDTH_THUMBNAIL_PANORAMA, imgWidthThumbnailPanorama);
    }

    //프로모션 이미지 썸네일 사이즈
    public static void setImgHeightThumbnailPromotion(final int imgHeightThumbnailPromotion) {
        getSharedPref().setInt(IMG_HEIGHT_THUMBNAIL_PROMOTION, imgHeightThumbnailPromotion);
    }

    public static void setImgWidthThumbnailPromotion(final int imgWidthThumbnailPromotion) {
        getSharedPref().setInt(IMG_WIDTH_THUMBNAIL_PROMOTION, imgWidthThumbnailPromotion);
    }
}
