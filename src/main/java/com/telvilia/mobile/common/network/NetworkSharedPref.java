/*
 * Reads and writes network settings through the shared preference wrapper from BaseSharedPref.
 * These cover a web server address, two image CDN base addresses, a stored time offset, and a set
 * of per-feature request URIs. The URI set is written in one editor batch from an
 * IntroRequestUrisVO and read back into a new one, one key per field. The writer and the reader
 * must use the same key for a field, or a stored value will not come back.
 */
package com.telvilia.mobile.common.network;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.serviceinfo.IntroRequestUrisVO;
import com.telvilia.mobile.common.files.preference.BaseSharedPref;

public class NetworkSharedPref extends BaseSharedPref {
    /**
     * Key for the stored time offset, read as a long.
     */
    public static final String COUPANG_TIME_DEVIATION = "COUPANG_TIME_DEVIATION";

    /**
     * Prefix of every request-URI key; the reader appends "_" plus a field name to it.
     */
    public static final String SERVICE_REQUEST_URIS = "SERVICE_REQUEST_URIS";

    public static String getMobileWebServer() {
        // Falls back to a built-in default address when nothing has been stored.
        return getSharedPref().getString("MOBILE_WEB_SERVER", "https://m.shop.example");
    }

    /**
     * Each of these setters writes a single key through the wrapper instead of batching.
     */
    public static void setMobileWebServer(String mobileWebServer) {
        getSharedPref().putString("MOBILE_WEB_SERVER", mobileWebServer);
    }

    public static String getLowQualityCdnUri() {
        // Both CDN getters fall back to the same built-in default base address.
        return getSharedPref().getString("LOW_QUALITY_CDN_URI", "https://img.cdn.example/image/");
    }

    public static void setLowQualityCdnUri(String lowQualityCdnUri) {
        getSharedPref().putString("LOW_QUALITY_CDN_URI", lowQualityCdnUri);
    }

    public static String getHighQualityCdnUri() {
        return getSharedPref().getString("HIGH_QUALITY_CDN_URI", "https://img.cdn.example/image/");
    }

    public static void setHighQualityCdnUri(String highQualityCdnUri) {
        getSharedPref().putString("HIGH_QUALITY_CDN_URI", highQualityCdnUri);
    }

    public static long getTimeDeviation() {
        // Returns 0 until a value has been stored.
        return getSharedPref().getLong(COUPANG_TIME_DEVIATION, 0L);
    }

    public static void setTimeDeviation(long deviation) {
        getSharedPref().putLong(COUPANG_TIME_DEVIATION, deviation);
    }

    /**
     * Null clears the stored URIs; otherwise the values from the object are written.
     */
    public static void setServiceRequestUris(@Nullable IntroRequestUrisVO serviceRequestUris) {
        // Goes to the underlying SharedPreferences so that all the removes or puts land in one
        // editor and are applied together.
        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();

        if (serviceRequestUris == null) {
            // These keys are written as literals, so they must stay equal to SERVICE_REQUEST_URIS
            // plus "_" plus the field name that the getter builds.
            editor.remove("SERVICE_REQUEST_URIS_productDetailContents");
            editor.remove("SERVICE_REQUEST_URIS_options");
            editor.remove("SERVICE_REQUEST_URIS_sectionBannerInfo");
            editor.remove("SERVICE_REQUEST_URIS_promotionProductList");
            editor.remove("SERVICE_REQUEST_URIS_bestCategories");
            editor.remove("SERVICE_REQUEST_URIS_brandShop");
            editor.remove("SERVICE_REQUEST_URIS_relatedProduct");
            editor.remove("SERVICE_REQUEST_URIS_brandShopSearchBox");
            editor.remove("SERVICE_REQUEST_URIS_brandWish");
            editor.remove("SERVICE_REQUEST_URIS_brandShopSubCategory");
            editor.remove("SERVICE_REQUEST_URIS_categoryList");
            editor.remove("SERVICE_REQUEST_URIS_categoriesHome");
            editor.remove("SERVICE_REQUEST_URIS_brandShopCollection");
            editor.remove("SERVICE_REQUEST_URIS_homeRelatedProduct");
            editor.remove("SERVICE_REQUEST_URIS_redirectKeyword");
            editor.remove("SERVICE_REQUEST_URIS_frequentlyBoughtItem");
            editor.remove("SERVICE_REQUEST_URIS_floatingBarBanner");
            editor.remove("SERVICE_REQUEST_URIS_targetPromotionNudging");
            editor.remove("SERVICE_REQUEST_URIS_firstReviewNudging");
            editor.remove("SERVICE_REQUEST_URIS_refreshCutOffInfo");
            editor.remove("SERVICE_REQUEST_URIS_pushOptInNudging");
            editor.remove("SERVICE_REQUEST_URIS_mainLiteConfig");
        } else {
            // A getter that returns null makes SharedPreferences remove that key, so a later read
            // gives null for it.
            editor.putString("SERVICE_REQUEST_URIS_productDetailContents", serviceRequestUris.getProductDetailContents());
            editor.putString("SERVICE_REQUEST_URIS_options", serviceRequestUris.getOptions());
            editor.putString("SERVICE_REQUEST_URIS_travelCalendarOffdays", serviceRequestUris.getTravelCalendarOffdays());
            editor.putString("SERVICE_REQUEST_URIS_categoryTypePromotion", serviceRequestUris.getCategoryTypePromotion());
            // The section info field is stored under the key suffix sectionBannerInfo, not
            // sectionInfo; the reader uses the same suffix.
            editor.putString("SERVICE_REQUEST_URIS_sectionBannerInfo", serviceRequestUris.getSectionInfo());
            editor.putString("SERVICE_REQUEST_URIS_promotionProductList", serviceRequestUris.getPromotionProductList());
            editor.putString("SERVICE_REQUEST_URIS_bestCategories", serviceRequestUris.getBestCategories());
            editor.putString("SERVICE_REQUEST_URIS_brandShop", serviceRequestUris.getBrandShop());
            editor.putString("SERVICE_REQUEST_URIS_brandShopSearchBox", serviceRequestUris.getBrandShopSearchBox());
            editor.putString("SERVICE_REQUEST_URIS_brandWish", serviceRequestUris.getBrandWish());
            editor.putString("SERVICE_REQUEST_URIS_brandShopSearchBox", serviceRequestUris.getBrandShopSearchBox());
            editor.putString("SERVICE_REQUEST_URIS_brandWish", serviceRequestUris.getBrandWish());
            editor.putString("SERVICE_REQUEST_URIS_brandShopSubCategory", serviceRequestUris.getBrandShopSubCategory());
            editor.putString("SERVICE_REQUEST_URIS_categoryList", serviceRequestUris.getCategoryList());
            editor.putString("SERVICE_REQUEST_URIS_categoriesHome", serviceRequestUris.getCategoriesHome());
            editor.putString("SERVICE_REQUEST_URIS_brandShopCollection", serviceRequestUris.getBrandShopCollection());
            editor.putString("SERVICE_REQUEST_URIS_homeRelatedProduct", serviceRequestUris.getHomeRelatedProduct());
            editor.putString("SERVICE_REQUEST_URIS_redirectKeyword", serviceRequestUris.getRedirectKeyword());
            editor.putString("SERVICE_REQUEST_URIS_frequentlyBoughtItem", serviceRequestUris.getFrequentlyBoughtItem());
            editor.putString("SERVICE_REQUEST_URIS_deliveryFeedback", serviceRequestUris.getDeliveryFeedback());
            editor.putString("SERVICE_REQUEST_URIS_floatingBarBanner", serviceRequestUris.getFloatingBarBanner());
            editor.putString("SERVICE_REQUEST_URIS_targetPromotionNudging", serviceRequestUris.getTargetPromotionNudging());
            editor.putString("SERVICE_REQUEST_URIS_firstReviewNudging", serviceRequestUris.getFirstReviewNudging());
            editor.putString("SERVICE_REQUEST_URIS_refreshCutOffInfo", serviceRequestUris.getRefreshCutOffInfo());
            editor.putString("SERVICE_REQUEST_URIS_pushOptInNudging", serviceRequestUris.getPushOptInNudging());
            editor.putString("SERVICE_REQUEST_URIS_mainLiteConfig", serviceRequestUris.getMainLiteConfig());
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getServiceRequestUris call right after sees the new values.
        editor.apply();
    }

    @NonNull
    public static IntroRequestUrisVO getServiceRequestUris() {
        final IntroRequestUrisVO serviceRequestUris = new IntroRequestUrisVO();

        // Passing null as the fallback leaves a field null when its key was never written or was
        // removed.
        serviceRequestUris.setProductDetailContents(getSharedPref().getString(SERVICE_REQUEST_URIS + "_productDetailContents", null));
        serviceRequestUris.setOptions(getSharedPref().getString(SERVICE_REQUEST_URIS + "_options", null));
        serviceRequestUris.setTravelCalendarOffdays(getSharedPref().getString(SERVICE_REQUEST_URIS + "_travelCalendarOffdays", null));
        serviceRequestUris.setCategoryTypePromotion(getSharedPref().getString(SERVICE_REQUEST_URIS + "_categoryTypePromotion", null));
        // Reads the sectionBannerInfo key into the section info field, mirroring the writer.
        serviceRequestUris.setSectionInfo(getSharedPref().getString(SERVICE_REQUEST_URIS + "_sectionBannerInfo", null));
        serviceRequestUris.setPromotionProductList(getSharedPref().getString(SERVICE_REQUEST_URIS + "_promotionProductList", null));
        serviceRequestUris.setBestCategories(getSharedPref().getString(SERVICE_REQUEST_URIS + "_bestCategories", null));
        serviceRequestUris.setBrandShop(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShop", null));
        serviceRequestUris.setBrandShopSearchBox(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShopSearchBox", null));
        serviceRequestUris.setBrandWish(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandWish", null));
        serviceRequestUris.setBrandShopSearchBox(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShopSearchBox", null));
        serviceRequestUris.setBrandShopSubCategory(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShopSubCategory", null));
        serviceRequestUris.setCategoryList(getSharedPref().getString(SERVICE_REQUEST_URIS + "_categoryList", null));
        serviceRequestUris.setCategoriesHome(getSharedPref().getString(SERVICE_REQUEST_URIS + "_categoriesHome", null));
        serviceRequestUris.setBrandShopCollection(getSharedPref().getString(SERVICE_REQUEST_URIS + "_brandShopCollection", null));
        serviceRequestUris.setHomeRelatedProduct(getSharedPref().getString(SERVICE_REQUEST_URIS + "_homeRelatedProduct", null));
        serviceRequestUris.setRedirectKeyword(getSharedPref().getString(SERVICE_REQUEST_URIS + "_redirectKeyword", null));
        serviceRequestUris.setFrequentlyBoughtItem(getSharedPref().getString(SERVICE_REQUEST_URIS + "_frequentlyBoughtItem", null));
        serviceRequestUris.setFloatingBarBanner(getSharedPref().getString(SERVICE_REQUEST_URIS + "_floatingBarBanner",null));
        serviceRequestUris.setTargetPromotionNudging(getSharedPref().getString(SERVICE_REQUEST_URIS + "_targetPromotionNudging", null));
        serviceRequestUris.setFirstReviewNudging(getSharedPref().getString(SERVICE_REQUEST_URIS + "_firstReviewNudging", null));
        serviceRequestUris.setRefreshCutOffInfo(getSharedPref().getString(SERVICE_REQUEST_URIS + "_refreshCutOffInfo", null));
        serviceRequestUris.setPushOptInNudging(getSharedPref().getString(SERVICE_REQUEST_URIS + "_pushOptInNudging", null));
        serviceRequestUris.setMainLiteConfig(getSharedPref().getString(SERVICE_REQUEST_URIS + "_mainLiteConfig", null));

        // The result is detached from storage, so changing it does not persist until it is passed
        // to setServiceRequestUris.
        return serviceRequestUris;
    }
}
