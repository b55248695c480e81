/*
 * Keeps a per-key fallback option map in ABTestSharedPref and rebuilds it into a response while it
 * is still fresh. saveFallbackCache turns a server response into JSON and stores it with the
 * server-given lifetime and the current time. getFallbackResponse first checks
 * isFallbackCacheExpired against those two values, then parses the JSON back into a synthetic
 * success response. Because expiry is judged by stored timestamps, saves and reads can happen in
 * different app sessions.
 */
package com.telvilia.mobile.common.abtest.data.internal;

import com.telvilia.mobile.common.abtest.data.internal.sharedpref.ABTestSharedPref;
import com.telvilia.mobile.common.abtest.dto.ABTestItemVO;
import com.telvilia.mobile.common.abtest.dto.ABTestResponse;
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ABListFallbackStore {

    private final ABTestSharedPref pref;

    public ABListFallbackStore(ABTestSharedPref pref) {
        this.pref = pref;
    }

    /**
     * Wraps the map as a success response with rCode "RET0000" and the current epoch millis as its
     * time. The items are built with the two-arg constructor, so the fallback option, lifetime and
     * has-fallback flag stay at their defaults.
     */
    private JsonABTestResponseVO buildResponse(Map<Integer, String> data) {
        ABTestResponse response = new ABTestResponse();
        response.setTime(String.valueOf(Calendar.getInstance().getTimeInMillis()));

        final List<ABTestItemVO> abList = new ArrayList<>();
        for (Map.Entry<Integer, String> e : data.entrySet()) {
            abList.add(new ABTestItemVO(e.getKey(), e.getValue()));
        }

        response.setAbList(abList);

        JsonABTestResponseVO abTestResponse = new JsonABTestResponseVO();
        abTestResponse.setrCode("RET0000");
        abTestResponse.setRdata(response);

        return abTestResponse;
    }

    public boolean hasFallbackCache() {
        return StringUtil.isNotEmpty(pref.getABListFallbackCache());
    }

    public boolean isFallbackCacheExpired() {
        final long now = Calendar.getInstance().getTimeInMillis();
        final long duration = pref.getABListFallbackCacheDuration();
        final long lastCacheTime = pref.getABListFallbackCacheLastUpdateTime();

        // Example: saved at 1,000 with a duration of 500, the cache stays usable through now =
        // 1,500 and is expired from 1,501. A very large duration can overflow the sum to a
        // negative number, which marks the cache as expired.
        return now > lastCacheTime + duration;
    }

    public JsonABTestResponseVO getFallbackResponse() {
        // Returns null when expired, so callers must handle null as well as a parsed response.
        if (isFallbackCacheExpired()) {
            return null;
        }

        final Gson gson = new Gson();
        try {
            // Gson turns the JSON object keys back into Integer keys. Any exception, such as
            // malformed JSON or a null map reaching buildResponse, becomes a null result.
            return buildResponse(gson.fromJson(pref.getABListFallbackCache(), new TypeToken<Map<Integer, String>>(){}.getType()));
        } catch (Exception e) {
            return null;
        }
    }

    public void saveFallbackCache(final JsonABTestResponseVO response) {

        if (response == null || response.getRdata() == null) {
            return;
        }

        final Map<Integer, String> data = new HashMap<>();

        for (ABTestItemVO abTest : response.getRdata().getAbList()) {
            if (abTest.getFallbackOption() == null) {
                // Returning here drops the whole save, so one item without a fallback option
                // leaves the previously stored cache, duration and time unchanged.
                return;
            }

            // If a key appears twice, the later item's fallback option overwrites the earlier one.
            data.put(abTest.getKey(), abTest.getFallbackOption());
        }

        final Gson gson = new Gson();
        final String cache = gson.toJson(data);

        pref.setABListFallbackCache(cache);
        pref.setABListFallbackCacheDuration(response.getRdata().getExpiredABListCacheTimeMS());
        // The timestamp is the local save time, not the response's own time, so the lifetime
        // counts from when the cache was written.
        pref.setABListFallbackCacheLastUpdateTime(Calendar.getInstance().getTimeInMillis());
    }

}
