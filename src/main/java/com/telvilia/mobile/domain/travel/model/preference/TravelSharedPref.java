/*
 * Reads and writes travel state in shared preferences through BaseSharedPref's getSharedPref(),
 * under the Key constants. Maps and the Calendar are stored as JSON strings and parsed back on
 * read; a missing or empty stored string makes those readers return null. Most setters open an
 * editor, put or remove one key, and call apply(). Zero, empty or null inputs remove the key, so
 * readers fall back to their defaults. saveServiceInfo is the entry point that writes both the URL
 * map and the minimum product id from a TravelServiceInfoVO.
 */
package com.telvilia.mobile.domain.travel.model.preference;

import android.content.SharedPreferences;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;
import com.telvilia.mobile.common.dto.serviceinfo.TravelServiceInfoVO;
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
     * data must be non-null because toJson is called on it. The stored string can be read back
     * with getStringPref.
     */
    public static void saveJson(final String key, final JsonAble data) {
        getSharedPref().setString(key, data.toJson());
    }

    public static boolean isFloatingBannerShown() {
        return getSharedPref().getBoolean(Key.TRAVEL_TDP_FLOATING_BANNER, false);
    }

    public static boolean isGoldenTripExpired() {
        // A missing value defaults to 0, so with nothing stored the current time is always at or
        // past it and the trip counts as expired. setGoldenTripExpireTime(0) removes the key and
        // has the same effect.
        final long expiredTime = getSharedPref().getLong(Key.TRAVEL_GOLDEN_TRIP_EXPIRE_TIME, 0);
        return new Date().getTime() >= expiredTime;
    }

    public static String getStringPref(final String key) {
        // Returns "" when the key is missing.
        return getSharedPref().getString(key,"");
    }

    public static String getDefaultDateDialogVisibleTime() {
        return getSharedPref().getString(Key.TRAVEL_TDP_DEFAULT_DATE_DIALOG_VISIBLE_TIME,"");
    }

    public static String getLeaveDialogLastTime() {
        return getSharedPref().getString(Key.TRAVEL_TDP_LEAVE_DIALOG_LAST_TIME,"");
    }

    public static Calendar getAvailabilityStatusTime() {
        // A null default lets the empty check below treat a missing key as "no time stored".
        final String jsonCal = getSharedPref().getString(Key.TRAVEL_AVAILABILITY_STATUS_TIME, null);
        if (StringUtil.isEmpty(jsonCal)) {
            return null;
        }
        return JsonUtil.fromJson(jsonCal, Calendar.class);
    }

    public static Map getBookingUrlMap() {
        // Returns a raw Map so callers such as TravelBookingUrlType can assign it to Map<String,
        // String>. The result is null when nothing is stored.
        final String mapJson = getSharedPref().getString(Key.TRAVEL_BOOKING_URL_LIST, null);
        if (StringUtil.isEmpty(mapJson)) {
            return null;
        }

        return JsonUtil.fromJsonByType(mapJson, new TypeToken<Map<String,String>>(){}.getType());
    }

    public static Map getUrlMap() {
        final String mapJson = getSharedPref().getString(Key.TRAVEL_URL_LIST, null);
        if (StringUtil.isEmpty(mapJson)) {
            return null;
        }

        return JsonUtil.fromJsonByType(mapJson, new TypeToken<Map<String,String>>(){}.getType());
    }

    /**
     * @param productId productId to check
     * @return true - productId is at or above the saved minimum product id, false - otherwise
     */
    public static boolean isProductIdOverMin(final long productId) {
        // With no stored minimum, the Long.MAX_VALUE default means only productId ==
        // Long.MAX_VALUE passes. For example, with a stored 1000, an id of 1000 gives true and 999
        // gives false.
        final long savedMin = getSharedPref().getLong(Key.TRAVEL_PRODUCT_ID_MIN, Long.MAX_VALUE);
        return productId >= savedMin;
    }

    public static void setFloatingBannerShown() {
        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();
        editor.putBoolean(Key.TRAVEL_TDP_FLOATING_BANNER, true);
        editor.apply();
    }

    public static void setGoldenTripExpireTime(final long expiredTime) {
        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();
        // Passing 0 clears the stored time instead of storing 0.
        if (expiredTime == 0) {
            editor.remove(Key.TRAVEL_GOLDEN_TRIP_EXPIRE_TIME);
        } else {
            editor.putLong(Key.TRAVEL_GOLDEN_TRIP_EXPIRE_TIME, expiredTime);
        }
        editor.apply();
    }

    public static void setDefaultDateDialogVisibleTime(final String date) {
        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();
        // date must be non-null here because isEmpty is called on it directly. An empty string
        // clears the key.
        if (date.isEmpty()) {
            editor.remove(Key.TRAVEL_TDP_DEFAULT_DATE_DIALOG_VISIBLE_TIME);
        } else {
            editor.putString(Key.TRAVEL_TDP_DEFAULT_DATE_DIALOG_VISIBLE_TIME, date);
        }
        editor.apply();
    }

    public static void setLeaveDialogLastTime(final String date) {
        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();
        // Null and empty input both clear the key.
        if (date == null || date.isEmpty()) {
            editor.remove(Key.TRAVEL_TDP_LEAVE_DIALOG_LAST_TIME);
        } else {
            editor.putString(Key.TRAVEL_TDP_LEAVE_DIALOG_LAST_TIME, date);
        }
        editor.apply();
    }

    public static void setAvailabilityStatusTime(final Calendar availabilityStatusTime) {
        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();
        try {
            // If serialisation throws or yields an empty string, the previously stored time is
            // left unchanged, and apply() commits nothing new.
            final String json = new Gson().toJson(availabilityStatusTime);
            if (StringUtil.isNotEmpty(json)) {
                editor.putString(Key.TRAVEL_AVAILABILITY_STATUS_TIME, json);
            }
        } catch (Exception e) {
            new InternalLogImpl().log(TravelSharedPref.class, e);
        }
        editor.apply();
    }

    public static void setBookingUrlList(final Map urlMap) {
        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();
        // A null or empty map clears the stored base paths, so TravelBookingUrlType falls back to
        // its defaults. A serialisation failure is logged and keeps the old value.
        if (CollectionUtil.isMapEmpty(urlMap)) {
            editor.remove(Key.TRAVEL_BOOKING_URL_LIST);
        } else {
            try {
                final String mapJson = JsonUtil.toJson(urlMap);
                if (StringUtil.isNotEmpty(mapJson)) {
                    editor.putString(Key.TRAVEL_BOOKING_URL_LIST, mapJson);
                }
            } catch (Exception e) {
                new InternalLogImpl().log(TravelSharedPref.class, e);
            }
        }
        editor.apply();
    }

    private static void saveMinProductId(final TravelServiceInfoVO info) {
        if (info == null) {
            return;
        }

        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();
        // A non-positive minimum clears the key, so isProductIdOverMin falls back to its
        // Long.MAX_VALUE default.
        if (info.getMinProductId() <= 0) {
            editor.remove(Key.TRAVEL_PRODUCT_ID_MIN);
        } else {
            editor.putLong(Key.TRAVEL_PRODUCT_ID_MIN, info.getMinProductId());
        }
        editor.apply();
    }

    /**
     * The URL map is written before the minimum product id, each in its own editor and apply(). A
     * null info changes nothing.
     */
    public static void saveServiceInfo(final TravelServiceInfoVO info) {
        saveUrlList(info);
        saveMinProductId(info);
    }

    private static void saveUrlList(final TravelServiceInfoVO info) {
        if (info == null) {
            return;
        }

        final SharedPreferences.Editor editor = getSharedPref().getSharedPreferences().edit();
        // These URLs go under TRAVEL_URL_LIST, read by getUrlMap, not under the booking-URL key
        // that setBookingUrlList writes.
        if (CollectionUtil.isMapEmpty(info.getUrls())) {
            editor.remove(Key.TRAVEL_URL_LIST);
        } else {
            try {
                final String mapJson = JsonUtil.toJson(info.getUrls());
                if (StringUtil.isNotEmpty(mapJson)) {
                    editor.putString(Key.TRAVEL_URL_LIST, mapJson);
                }
            } catch (Exception e) {
                new InternalLogImpl().log(TravelSharedPref.class, e);
            }
        }
        editor.apply();
    }


}
