/*
 * Reads and writes travel settings in the shared preference store inherited from BaseSharedPref: a
 * banner flag, an expiry time, an availability time, a minimum product id and two URL maps kept as
 * JSON strings. Getters return a default, or null, when a key is absent. Setters open an editor,
 * remove the key for empty or zero input, otherwise put the value, and finish with apply, which
 * writes asynchronously. getBookingUrlList feeds TravelBookingUrlType, whose default base paths
 * are used whenever it returns null or lacks a key.
 */
package com.telvilia.mobile.domain.travel.common.model.preference;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.dto.serviceinfo.TravelServiceInfoVO;
import com.telvilia.mobile.common.files.preference.BaseSharedPref;
import com.telvilia.mobile.domain.travel.common.model.dto.JsonAble;
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.JsonUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

public class TravelSharedPref extends BaseSharedPref {

    /**
     * Stores whatever toJson returns under the caller's tag; a null jsonAble throws
     * NullPointerException.
     */
    public static void saveJson(String tag, JsonAble jsonAble) {
        getSharedPref().putString(tag, jsonAble.toJson());
    }

    public static boolean isFloatingBannerShown() {
        return getSharedPref().getBoolean("TRAVEL_TDP_FLOATING_BANNER", false);
    }

    public static boolean isGoldenTripExpired() {
        // A missing key reads as 0, so with nothing stored any current time is past it and the
        // method returns true; the value is compared with epoch milliseconds.
        long timeout = getSharedPref().getLong("TRAVEL_GOLDEN_TRIP_EXPIRE_TIME", 0L);
        Date date = new Date();
        long timeNow = date.getTime();
        if (timeNow >= timeout) {
            return true;
        }
        return false;
    }

    public static String getStringPref(String key) {
        return getSharedPref().getString(key, "");
    }

    /**
     * Returns null when nothing is stored, otherwise the Calendar rebuilt from the JSON that
     * setAvailabilityStatusTime wrote.
     */
    public static Calendar getAvailabilityStatusTime() {
        String preData = getSharedPref().getString("TRAVEL_AVAILABILITY_STATUS_TIME", null);
        if (StringUtil.isEmpty(preData)) {
            return null;
        }

        return JsonUtil.fromJson(preData, Calendar.class);
    }

    public static Map<String, String> getBookingUrlList() {
        String preData = getSharedPref().getString("TRAVEL_BOOKING_URL_LIST", null);
        if (StringUtil.isEmpty(preData)) {
            return null;
        }

        // The TypeToken carries the generic Map<String, String> type into deserialization, which a
        // plain Map class literal cannot.
        return JsonUtil.fromJsonType(preData, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    /**
     * Same pattern as getBookingUrlList, for the map written by saveUrlList.
     */
    public static Map<String, String> getUrlList() {
        String preData = getSharedPref().getString("TRAVEL_URL_LIST", null);
        if (StringUtil.isEmpty(preData)) {
            return null;
        }

        return JsonUtil.fromJsonType(preData, new TypeToken<Map<String, String>>() {
        }.getType());
    }

    public static boolean isProductIdAboveMin(long productId) {
        // With no stored minimum the default is Long.MAX_VALUE, so only that exact id passes; with
        // 1000 stored, 999 gives false and 1000 true.
        long minProductId = getSharedPref().getLong("TRAVEL_PRODUCT_ID_MIN", Long.MAX_VALUE);
        return productId >= minProductId;
    }

    public static void setFloatingBannerShown() {
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        editor.putBoolean("TRAVEL_TDP_FLOATING_BANNER", true);
        editor.apply();
    }

    public static void setGoldenTripExpireTime(long timeout) {
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        // Zero removes the key, which isGoldenTripExpired then treats as already expired.
        if (timeout == 0) {
            editor.remove("TRAVEL_GOLDEN_TRIP_EXPIRE_TIME");
        } else {
            editor.putLong("TRAVEL_GOLDEN_TRIP_EXPIRE_TIME", timeout);
        }
        editor.apply();
    }

    public static void setAvailabilityStatusTime(Calendar calendar) {
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();

        // If serialization throws or yields an empty string nothing is put, so apply leaves any
        // earlier value in place.
        try {
            final String json = new Gson().toJson(calendar);
            if (StringUtil.isNotEmpty(json)) {
                editor.putString("TRAVEL_AVAILABILITY_STATUS_TIME", json);
            }
        } catch (Exception e) {
            new InternalLogImpl().logError(TravelSharedPref.class, e);
        }

        editor.apply();
    }

    public static void setBookingUrlList(Map<String, String> urls) {
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        // An empty or null map removes the key, so getBookingUrlList returns null and every
        // booking URL falls back to its default base path.
        if (CollectionUtil.isEmpty(urls)) {
            editor.remove("TRAVEL_BOOKING_URL_LIST");
        } else {
            try {
                final String json = JsonUtil.toJson(urls);
                if (StringUtil.isNotEmpty(json)) {
                    editor.putString("TRAVEL_BOOKING_URL_LIST", json);
                }
            } catch (Exception e) {
                new InternalLogImpl().logError(TravelSharedPref.class, e);
            }
        }
        editor.apply();
    }

    private static void saveMinProductId(TravelServiceInfoVO data) {
        if (data == null) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        // A zero or negative id removes the key, restoring the Long.MAX_VALUE default read by
        // isProductIdAboveMin.
        if (data.getMinProductId() <= 0) {
            editor.remove("TRAVEL_PRODUCT_ID_MIN");
        } else {
            editor.putLong("TRAVEL_PRODUCT_ID_MIN", data.getMinProductId());
        }
        editor.apply();
    }

    /**
     * Each helper ignores null data and opens and applies its own editor, so the URL map and
     * minimum id are written as two separate commits.
     */
    public static void saveServiceInfo(TravelServiceInfoVO data) {
        saveUrlList(data);
        saveMinProductId(data);
    }

    private static void saveUrlList(TravelServiceInfoVO data) {
        if (data == null) {
            return;
        }
        SharedPreferences.Editor editor = getSharedPref().getPreferences().edit();
        // An empty or null URL collection removes the stored map, making getUrlList return null.
        if (CollectionUtil.isEmpty(data.getUrls())) {
            editor.remove("TRAVEL_URL_LIST");
        } else {
            try {
                final String json = JsonUtil.toJson(data.getUrls());
                if (StringUtil.isNotEmpty(json)) {
                    editor.putString("TRAVEL_URL_LIST", json);
                }
            } catch (Exception e) {
                new InternalLogImpl().logError(TravelSharedPref.class, e);
            }
        }
        editor.apply();
    }

}
