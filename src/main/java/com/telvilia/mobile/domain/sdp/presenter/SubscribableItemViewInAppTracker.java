/*
 * Keeps per-product impression and click counters in process-wide static maps, each capped at
 * MAX_TRACKING_SIZE entries. Both record methods first compare the device user id with the one
 * last seen. When the id differs, it is stored and the impression map is emptied before counting.
 * The getters only read, returning 0 for products not present.
 */
package com.telvilia.mobile.domain.sdp.presenter;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class SubscribableItemViewInAppTracker {

    public static final int MAX_TRACKING_SIZE = 50;

    /**
     * Insertion-ordered, so when a put makes the map hold 51 products, the product inserted first
     * is evicted; incrementing an existing product keeps its original position.
     */
    private static Map<String, Integer> impressionCounts = new LinkedHashMap<String, Integer>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > MAX_TRACKING_SIZE;
        }
    };

    private static Map<String, Integer> clickCounts = new LinkedHashMap<String, Integer>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry eldest) {
            return size() > MAX_TRACKING_SIZE;
        }
    };

    private static String currentUserId = "";


    public static void recordImpression(String productId) {
        resetIfUserChanged();
        if (!impressionCounts.containsKey(productId)) {
            impressionCounts.put(productId, 1);
        } else {
            // A count starts at 1 on the first record, so three impressions give 3; a product
            // evicted by the size cap restarts from 1.
            impressionCounts.put(productId, impressionCounts.get(productId) + 1);
        }
    }

    private static void resetIfUserChanged() {
        // The user id comes from the DEVICE_USER module on every record call, and a null id
        // compared with a stored id counts as a change.
        final String userId = ModuleManager.getModule(CommonModule.DEVICE_USER).getUserId();
        if (!StringUtil.isEqual(currentUserId, userId)) {
            currentUserId = userId;
            impressionCounts.clear();
        }
    }

    /**
     * Thread-safe를 고려하지 않음.
     * impressionCounts or currentUserId 값이 갱신 되는 차이로 노출은 임의로 +1 될 수 있음.
     */
    public static int getImpressionCount(final String productId) {
        if (!impressionCounts.containsKey(productId)) {
            return 0;
        }
        return impressionCounts.get(productId);
    }

    public static void recordClick(String productId) {
        resetIfUserChanged();
        if (!clickCounts.containsKey(productId)) {
            clickCounts.put(productId, 1);
        } else {
            clickCounts.put(productId, clickCounts.get(productId) + 1);
        }
    }
    /**
     * Thread-safe를 고려하지 않음.
     * clickCounts or currentUserId 값이 갱신 되는 차이로 클릭은 임의로 +1 될 수 있음.
     */
    public static int getClickCount(final String productId) {
        if (!clickCounts.containsKey(productId)) {
            return 0;
        }
        return clickCounts.get(productId);
    }
}
