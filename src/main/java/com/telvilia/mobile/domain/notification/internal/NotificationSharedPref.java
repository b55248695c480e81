/*
 * Static accessors over the shared preferences for notification state: an opt-in banner marker,
 * system notification flags, a set of notification-center push ids and per-target carousel data.
 * Each carousel target uses two keys, a JSON map and a save time in milliseconds, and every save
 * runs a prune that drops entries older than a day or beyond ten fresh ones.
 */
package com.telvilia.mobile.domain.notification.internal;

import com.telvilia.mobile.common.data.sharedpref.BaseSharedPref;
import com.telvilia.mobile.domain.notification.interfaces.channel.NotificationStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class NotificationSharedPref extends BaseSharedPref {

    public static String getLastSeenOptInBanner() {
        // Defaults to the string "0" when nothing has been saved.
        return getSharedPref().getString("LAST_SEEN_OPT_IN_BANNER", "0");
    }

    public static void setLastSeenOptInBanner(String token) {
        getSharedPref().saveString("LAST_SEEN_OPT_IN_BANNER", token);
    }

    public static boolean isSystemNotificationSent() {
        return getSharedPref().getBoolean("IS_SEND_SYSTEM_NOTIFICATION", false);
    }

    public static void setSystemNotificationSent(boolean isSent) {
        getSharedPref().putBoolean("IS_SEND_SYSTEM_NOTIFICATION", isSent);
    }

    public static String getUseSystemNotification() {
        // With nothing stored, this reads as NotificationStatus.ON's value, so notifications count
        // as on by default.
        return getSharedPref().getString("USE_SYSTEM_NOTIFICATION", NotificationStatus.ON.getValue());
    }

    public static void setUseSystemNotification(String value) {
        getSharedPref().putString("USE_SYSTEM_NOTIFICATION", value);
    }

    public static void addNotificationCenterPushId(String pushId) {
        // Read, add, write back: the whole set is rewritten on each call, and adding an id that is
        // already present leaves the set unchanged.
        Set<String> pushIdSet = getSharedPref().getMutableStringSet("NOTIFICATION_CENTER_PUSH_ID_SET", new HashSet<>());
        pushIdSet.add(pushId);
        getSharedPref().putStringSet("NOTIFICATION_CENTER_PUSH_ID_SET", pushIdSet);
    }

    public static Set<String> getNotificationCenterPushIds() {
        return getSharedPref().getStringSet("NOTIFICATION_CENTER_PUSH_ID_SET", new HashSet<>());
    }

    public static void clearNotificationCenterPushIds() {
        getSharedPref().storeStringSet("NOTIFICATION_CENTER_PUSH_ID_SET", new HashSet<>(), false);
    }

    // 캐러셀 데이터 저장/불러오기/삭제
    public static void saveCarouselData(int targetId, Map<String, String> carouselData) {
        // For target 7 this writes carousel_data_7 and carousel_timestamp_7; the prune runs after
        // both writes, so the new entry takes part in the ten-item count.
        String dataKey = "carousel_data_" + targetId;
        String timestampKey = "carousel_timestamp_" + targetId;
        // Map을 JSON 문자열로 저장
        Gson gson = new Gson();
        String jsonData = gson.toJson(carouselData);
        getSharedPref().putString(dataKey, jsonData);
        getSharedPref().putLong(timestampKey, System.currentTimeMillis());
        removeExpiredCarouselData();
    }

    public static Map<String, String> getCarouselData(int targetId) {
        String dataKey = "carousel_data_" + targetId;
        String jsonData = getSharedPref().getString(dataKey, "");
        // A missing entry, or JSON that fails to parse below, yields null rather than an empty
        // map, so callers must null-check.
        if (jsonData.isEmpty()) {
            return null;
        }

        try {
            Gson gson = new Gson();
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            Map<String, String> result = gson.fromJson(jsonData, type);
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    public static void removeCarouselData(int targetId) {
        String dataKey = "carousel_data_" + targetId;
        String timestampKey = "carousel_timestamp_" + targetId;
        getSharedPref().remove(dataKey);
        getSharedPref().remove(timestampKey);
    }

    private static void removeExpiredCarouselData() {
        // Any failure during pruning is swallowed by the outer catch, so it never propagates out
        // of saveCarouselData.
        try {
            // 24시간 이상 된 데이터 정리
            long expiryTime = System.currentTimeMillis() - (24 * 60 * 60 * 1000);
            // 최대 10개까지만 유지하고 나머지는 삭제
            final int MAX_CAROUSEL_ITEMS = 10;
            // 24 * 60 * 60 * 1000 is 86,400,000, which fits in an int, so the cutoff is exactly
            // one day before now without overflow.
            final String CAROUSEL_TIMESTAMP_KEY_PREFIX = "carousel_timestamp_";

            // 모든 키 조회 후 timestamp 기반으로 만료된 데이터 삭제
            Map<String, ?> allEntries = getSharedPref().getPreferences().getAll();

            // 최신 항목 카운터
            int recentItemCount = 0;
            // Entries are visited in whatever order getAll yields them; each fresh one increments
            // the counter, and once ten are counted every later timestamp key is deleted
            // regardless of age.
            for (String key : allEntries.keySet()) {
                if (key.startsWith(CAROUSEL_TIMESTAMP_KEY_PREFIX)) {
                    // If the key is gone by now, the default 0 is below any cutoff, so the entry
                    // counts as expired.
                    long timestamp = getSharedPref().getLong(key, 0);
                    String targetIdStr = key.substring(CAROUSEL_TIMESTAMP_KEY_PREFIX.length());

                    // 만료된 타임스탬프이거나 최대 개수를 초과하면 삭제
                    if (timestamp < expiryTime || recentItemCount >= MAX_CAROUSEL_ITEMS) {
                        try {
                            // parseInt throws for a non-numeric suffix such as
                            // carousel_timestamp_x; the catch then deletes the same two keys by
                            // their text.
                            int targetId = Integer.parseInt(targetIdStr);
                            removeCarouselData(targetId);
                        } catch (NumberFormatException e) {
                            // targetId 파싱 실패시 타임스탬프와 데이터 키를 직접 삭제
                            getSharedPref().remove(key);
                            getSharedPref().remove("carousel_data_" + targetIdStr);
                        }
                    } else {
                        // 유효한 최신 항목
                        recentItemCount++;
                    }
                }
            }
        } catch (Exception e) {
        }
    }
}
