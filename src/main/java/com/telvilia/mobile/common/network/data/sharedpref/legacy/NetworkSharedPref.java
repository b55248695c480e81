/*
 * Persists network settings as static key/value entries in the store reached through the inherited
 * getSharedPref(). The settings are two CDN image URIs and a mobile web server URI with built-in
 * fallbacks, one host URL per HostUrlsKey constant, a group of intro request URIs and a long clock
 * offset. Single-value setters write one entry at a time through getSharedPref(). setHostUrls and
 * setRequestUris instead batch many entries into one SharedPreferences.Editor and apply them
 * together. Getters read back with defaults, so a value never written yields its fallback or null
 * rather than failing. Keys are string literals, so a getter and its setter see each other's data
 * only while their spellings match exactly.
 */
package com.telvilia.mobile.common.network.data.sharedpref.legacy;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;
import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO;
import com.telvilia.mobile.common.network.dto.HostUrlsKey;

import java.util.Map;

/**
 * Gets getSharedPref() from BaseSharedPref; every member is static, so the class is used without
 * an instance.
 */
public class NetworkSharedPref extends BaseSharedPref {
    /**
     * Prefix shared by every request-URI entry: each field's key is this prefix, an underscore and
     * the field name, e.g. SERVICE_REQUEST_URIS_brandShop.
     */
    public static final String SERVICE_REQUEST_URIS = "SERVICE_REQUEST_URIS";
    /**
     * Key for the clock offset, stored and read as a long by the time-deviation accessors.
     */
    public static final String COUPANG_TIME_DEVIATION = "COUPANG_TIME_DEVIATION";

    /**
     * Returns the stored high-quality CDN URI, or a built-in default when none has been stored.
     */
    public static String getHighQualityCdnUri() {
        return getSharedPref().getString("HIGH_QUALITY_CDN_URI","https://cdn.shop.example/image/");
    }

    /**
     * Reads the entry named by buildHostUrlKey; when it is absent the constant's own default value
     * is returned, so a host cleared by setHostUrls reverts to that default.
     */
    public static String getHostUrl(HostUrlsKey k) {
        return getSharedPref().getString(buildHostUrlKey(k), k.getDefaultValue());
    }

    /**
     * Namespaces host entries so they cannot collide with other keys in the same store: a constant
     * whose key is "api" maps to HOST_URLS_api. getHostUrl, setHostUrl and setHostUrls all build
     * keys here, so changing this format leaves entries saved under the old format unread.
     */
    private static String buildHostUrlKey(HostUrlsKey k) {
        return "HOST_URLS_" + k.getKey();
    }

    /**
     * Uses the same default string as the high-quality getter, so both resolve to one location
     * until either is stored.
     */
    public static String getLowQualityCdnUri() {
        return getSharedPref().getString("LOW_QUALITY_CDN_URI","https://cdn.shop.example/image/");
    }

    /**
     * Falls back to a built-in mobile web address when nothing is stored.
     */
    public static String getMobileWebServer() {
        return getSharedPref().getString("MOBILE_WEB_SERVER", "https://m.shop.example");
    }

    /**
     * Builds a new value object on every call and fills each field from its own key with a null
     * default. Fields never stored, or removed by setRequestUris(null), therefore come back null.
     * Later writes do not change an object already returned.
     */
    public static IntroRequestUrisVO getRequestUris() {
        final IntroRequestUrisVO tRequestUris = new IntroRequestUrisVO();
        tRequestUris.setProductDetailContents(getSharedPref().getString(SERVICE_REQUEST_URIS + "_productDetailContents", null));
        tRequestUris.setOptions(getSharedPref().getString(SERVICE_REQUEST_URIS + "_options", null));
        tRequestUris.setTravelCalendarOffdays(getSharedPref().getString(SERVICE_REQUEST_URIS + "_travelCalendarOffdays", null));
        tRequestUris.setCategoryTypePromotion(getSharedPref().getString(SERVICE_REQUEST_URIS + "_categoryTypePromotion", null));
        tRequestUris.setPromotionProductList(getSharedPref().getString(SERVICE_REQUEST_URIS + "_promotionProductList", null));
        tRequestUris.setBestCategories(getSharedPref().getString(SERVICE_REQUEST_URIS + "_bestCategories", null));
        tRequestUris.setBrandShop(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShop", null));
        tRequestUris.setBrandShopSearchBox(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShopSearchBox", null));
        tRequestUris.setBrandWish(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandWish", null));

        tRequestUris.setBrandShopSearchBox(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShopSearchBox", null));
        tRequestUris.setBrandShopSubCategory(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShopSubCategory", null));
        tRequestUris.setCategoryList(getSharedPref().getString(SERVICE_REQUEST_URIS + "_categoryList", null));
        tRequestUris.setCategoriesHome(getSharedPref().getString(SERVICE_REQUEST_URIS + "_categoriesHome", null));
        tRequestUris.setBrandShopCollection(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShopCollection", null));
        tRequestUris.setHomeRelatedProduct(getSharedPref().getString(SERVICE_REQUEST_URIS + "_homeRelatedProduct", null));
        tRequestUris.setRedirectKeyword(getSharedPref().getString(SERVICE_REQUEST_URIS + "_redirectKeyword", null));
        tRequestUris.setFloatingBarBanner(getSharedPref().getString(SERVICE_REQUEST_URIS + "_floatingBarBanner", null));
        tRequestUris.setTargetPromotionNudging(getSharedPref().getString(SERVICE_REQUEST_URIS + "_targetPromotionNudging", null));
        tRequestUris.setFirstReviewNudging(getSharedPref().getString(SERVICE_REQUEST_URIS + "_firstReviewNudging", null));
        tRequestUris.setRefreshCutOffInfo(getSharedPref().getString(SERVICE_REQUEST_URIS + "_refreshCutOffInfo", null));
        tRequestUris.setMainLiteConfig(getSharedPref().getString(SERVICE_REQUEST_URIS + "_mainLiteConfig", null));
        // This field is read from the _optInUserGuide key, the same key setRequestUris writes it
        // under, so the two must change together.
        tRequestUris.setOptInPopupNudging(getSharedPref().getString(SERVICE_REQUEST_URIS + "_optInUserGuide", null));
        tRequestUris.setOptInConsent(getSharedPref().getString(SERVICE_REQUEST_URIS + "_optInConsent", null));
        tRequestUris.setOnBoarding(getSharedPref().getString(SERVICE_REQUEST_URIS + "_onBoarding", null));
        tRequestUris.setAddressStore(getSharedPref().getString(SERVICE_REQUEST_URIS + "_addressStore", null));
        tRequestUris.setNoticePopup(getSharedPref().getString(SERVICE_REQUEST_URIS + "_noticePopup", null));
        tRequestUris.setRetailLaunchNotice(getSharedPref().getString(SERVICE_REQUEST_URIS + "_retailLaunchNotice", null));
        tRequestUris.setMessageBoxNudgingUrl(getSharedPref().getString(SERVICE_REQUEST_URIS + "_messageBoxNudgingUrl", null));
        return tRequestUris;
    }

    /**
     * Returns 0 when no offset has been stored.
     */
    public static long getServiceClientTimeDeviation() {
        return getSharedPref().getLong(COUPANG_TIME_DEVIATION, 0L);
    }

    /**
     * Single write through the base helper; unlike the batch setters, no Editor is opened here.
     */
    public static void setHighQualityCdnUri(String s) {
        getSharedPref().putString("HIGH_QUALITY_CDN_URI", s);
    }

    /**
     * Writes one host entry under the same namespaced key that getHostUrl reads.
     */
    public static void setHostUrl(HostUrlsKey k, String s) {
        getSharedPref().putString(buildHostUrlKey(k), s);
    }

    /**
     * Replaces the whole set of host entries in one batch. Every HostUrlsKey constant is visited,
     * so constants missing from the map are removed and revert to their defaults, and all of them
     * are removed when the map is null. Map keys that match no constant are ignored. Example: a
     * map holding only constant A's key stores HOST_URLS_ plus that key and clears every other
     * constant's entry.
     */
    public static void setHostUrls(Map map) {
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        for (HostUrlsKey k : HostUrlsKey.values()) {
            String s = buildHostUrlKey(k);
            if (map != null && map.containsKey(k.getKey())) {
                // Each value from the raw map is cast to String, so a non-String value throws
                // ClassCastException before apply runs and no entry changes. A null value passed
                // to putString removes the key, as the Editor contract defines.
                editor.putString(s, (String) map.get(k.getKey()));
            } else {
                editor.remove(s);
            }
        }
        // apply() makes all puts and removes visible in memory together and writes them to disk
        // asynchronously, so a following getHostUrl sees the new values at once.
        editor.apply();
    }

    public static void setLowQualityCdnUri(String s) {
        getSharedPref().putString("LOW_QUALITY_CDN_URI", s);
    }

    public static void setMobileWebServer(String s) {
        getSharedPref().putString("MOBILE_WEB_SERVER", s);
    }

    /**
     * Mirrors getRequestUris: a null object clears the request-URI keys, otherwise each field is
     * written under its own key.
     */
    public static void setRequestUris(IntroRequestUrisVO vo) {
        // All edits go through one Editor, so readers see either the old URIs or the new ones
        // after apply, never a mix.
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        // Removing the keys makes later getRequestUris calls return null for those fields.
        if (vo == null) {
            editor.remove(SERVICE_REQUEST_URIS + "_productDetailContents");
            editor.remove(SERVICE_REQUEST_URIS + "_options");
            editor.remove(SERVICE_REQUEST_URIS + "_travelCalendarOffdays");
            editor.remove(SERVICE_REQUEST_URIS + "_categoryTypePromotion");
            editor.remove(SERVICE_REQUEST_URIS + "_promotionProductList");
            editor.remove(SERVICE_REQUEST_URIS + "_bestCategories");
            editor.remove(SERVICE_REQUEST_URIS + "_brandShop");
            editor.remove(SERVICE_REQUEST_URIS + "_relatedProduct");
            editor.remove(SERVICE_REQUEST_URIS + "_brandShopSearchBox");
            editor.remove(SERVICE_REQUEST_URIS + "_brandWish");
            editor.remove(SERVICE_REQUEST_URIS + "_brandShopSubCategory");
            editor.remove(SERVICE_REQUEST_URIS + "_categoryList");
            editor.remove(SERVICE_REQUEST_URIS + "_categoriesHome");
            editor.remove(SERVICE_REQUEST_URIS + "_brandShopCollection");
            editor.remove(SERVICE_REQUEST_URIS + "_homeRelatedProduct");
            editor.remove(SERVICE_REQUEST_URIS + "_redirectKeyword");
            editor.remove(SERVICE_REQUEST_URIS + "_frequentlyBoughtItem");
            editor.remove(SERVICE_REQUEST_URIS + "_floatingBarBanner");
            editor.remove(SERVICE_REQUEST_URIS + "_targetPromotionNudging");
            editor.remove(SERVICE_REQUEST_URIS + "_firstReviewNudging");
            editor.remove(SERVICE_REQUEST_URIS + "_refreshCutOffInfo");
            editor.remove(SERVICE_REQUEST_URIS + "_mainLiteConfig");
            editor.remove(SERVICE_REQUEST_URIS + "_optInUserGuide");
            editor.remove(SERVICE_REQUEST_URIS + "_optInConsent");
            editor.remove(SERVICE_REQUEST_URIS + "_onBoarding");
            editor.remove(SERVICE_REQUEST_URIS + "_addressGuide");
            editor.remove(SERVICE_REQUEST_URIS + "_addressStore");
            editor.remove(SERVICE_REQUEST_URIS + "_noticePopup");
            editor.remove(SERVICE_REQUEST_URIS + "_retailLaunchNotice");
            editor.remove(SERVICE_REQUEST_URIS + "_messageBoxNudgingUrl");
        } else {
            // A getter that returns null passes null to putString, which removes that key, so a
            // partly filled object also clears the fields it lacks.
            editor.putString(SERVICE_REQUEST_URIS + "_productDetailContents", vo.getProductDetailContents());
            editor.putString(SERVICE_REQUEST_URIS + "_options", vo.getOptions());
            editor.putString(SERVICE_REQUEST_URIS + "_travelCalendarOffdays", vo.getTravelCalendarOffdays());
            editor.putString(SERVICE_REQUEST_URIS + "_categoryTypePromotion", vo.getCategoryTypePromotion());
            editor.putString(SERVICE_REQUEST_URIS + "_promotionProductList", vo.getPromotionProductList());
            editor.putString(SERVICE_REQUEST_URIS + "_bestCategories", vo.getBestCategories());
            editor.putString(SERVICE_REQUEST_URIS + "_brandShop", vo.getBrandShop());
            editor.putString(SERVICE_REQUEST_URIS + "_brandShopSearchBox", vo.getBrandShopSearchBox());
            editor.putString(SERVICE_REQUEST_URIS + "_brandWish", vo.getBrandWish());

            editor.putString(SERVICE_REQUEST_URIS + "_brandShopSearchBox", vo.getBrandShopSearchBox());
            editor.putString(SERVICE_REQUEST_URIS + "_brandWish", vo.getBrandWish());
            editor.putString(SERVICE_REQUEST_URIS + "_brandShopSubCategory", vo.getBrandShopSubCategory());
            editor.putString(SERVICE_REQUEST_URIS + "_categoryList", vo.getCategoryList());
            editor.putString(SERVICE_REQUEST_URIS + "_categoriesHome", vo.getCategoriesHome());
            editor.putString(SERVICE_REQUEST_URIS + "_brandShopCollection", vo.getBrandShopCollection());
            editor.putString(SERVICE_REQUEST_URIS + "_homeRelatedProduct", vo.getHomeRelatedProduct());
            editor.putString(SERVICE_REQUEST_URIS + "_redirectKeyword", vo.getRedirectKeyword());
            editor.putString(SERVICE_REQUEST_URIS + "_floatingBarBanner", vo.getFloatingBarBanner());
            editor.putString(SERVICE_REQUEST_URIS + "_targetPromotionNudging", vo.getTargetPromotionNudging());
            editor.putString(SERVICE_REQUEST_URIS + "_firstReviewNudging", vo.getFirstReviewNudging());
            editor.putString(SERVICE_REQUEST_URIS + "_refreshCutOffInfo", vo.getRefreshCutOffInfo());
            editor.putString(SERVICE_REQUEST_URIS + "_mainLiteConfig", vo.getMainLiteConfig());
            // Written under _optInUserGuide, the key getRequestUris reads optInPopupNudging from.
            editor.putString(SERVICE_REQUEST_URIS + "_optInUserGuide", vo.getOptInPopupNudging());
            editor.putString(SERVICE_REQUEST_URIS + "_optInConsent", vo.getOptInConsent());
            editor.putString(SERVICE_REQUEST_URIS + "_onBoarding", vo.getOnBoarding());
            editor.putString(SERVICE_REQUEST_URIS + "_addressStore", vo.getAddressStore());
            editor.putString(SERVICE_REQUEST_URIS + "_noticePopup", vo.getNoticePopup());
            editor.putString(SERVICE_REQUEST_URIS + "_retailLaunchNotice", vo.getRetailLaunchNotice());
            editor.putString(SERVICE_REQUEST_URIS + "_messageBoxNudgingUrl", vo.getMessageBoxNudgingUrl());
        }
        // One apply for the whole batch; without it none of the edits above take effect.
        editor.apply();
    }

    /**
     * Stores the offset unchanged under the key getServiceClientTimeDeviation reads.
     */
    public static void setServiceClientTimeDeviation(long j) {
        getSharedPref().putLong(COUPANG_TIME_DEVIATION, j);
    }
}
