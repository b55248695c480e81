/*
 * Keeps a saved copy of each A/B key's fallback option so a response can be rebuilt when needed.
 * saveFallback turns a server response into a map from key to fallback option. It stores that map
 * as JSON in ABTestSharedPref, along with the server's cache duration and the save time.
 * loadFallback parses the map back and wraps it in a fresh response with code "RET0000". It
 * returns null once save time plus duration has passed, or when parsing fails.
 */
package com.telvilia.mobile.common.abtest.internal;

import androidx.annotation.Nullable;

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

    public boolean hasCachedData() {
        return StringUtil.isNotEmpty(ABTestSharedPref.getFallbackCache());
    }

    public boolean isExpired() {
        return isExpiredByTime();
    }

    public boolean isExpiredByTime() {
        Calendar cal = Calendar.getInstance();
        // With nothing saved, both stored values default to 0, so any current time counts as
        // expired. If the list was saved at 1000 with duration 500, it expires once the clock
        // passes 1500.
        return cal.getTimeInMillis() > ABTestSharedPref.getFallbackLastUpdate() + ABTestSharedPref.getFallbackDuration();
    }

    @Nullable
    public JsonABTestResponseVO loadFallback() {
        if (isExpired()) {
            return null;
        }

        try {
            Map<Integer, String> data = new Gson().fromJson(ABTestSharedPref.getFallbackCache(),
                    new TypeToken<Map<Integer, String>>(){}.getType());
            return buildResponse(data);
        } catch (Exception e) {
            // An empty cache string makes Gson return null, so buildResponse throws on the null
            // map and this catch turns that into null as well.
            return null;
        }
    }

    public void saveFallback(@Nullable JsonABTestResponseVO response) {
        if (response == null || response.getRdata() == null) {
            return;
        }

        Map<Integer, String> map = new HashMap<>();
        for (ABTestItemVO item : response.getRdata().getAbList()) {
            if (item.getFallbackOption() == null) {
                // One item without a fallback option stops the whole save before anything is
                // written, so the earlier cache, duration and save time stay as they were.
                return; // has no fallback options
            }
            map.put(item.getKey(), item.getFallbackOption());
        }

        ABTestSharedPref.setFallbackCache(new Gson().toJson(map));
        ABTestSharedPref.setFallbackDuration(response.getRdata().getExpiredABListCacheTimeMS());

        Calendar cal = Calendar.getInstance();
        ABTestSharedPref.setFallbackLastUpdate(cal.getTimeInMillis());
    }

    private JsonABTestResponseVO buildResponse(Map<Integer, String> data) {
        ABTestResponse abTestData = new ABTestResponse();
        Calendar cal = Calendar.getInstance();
        // The rebuilt response carries the current clock as its time, not the time at which the
        // list was saved.
        abTestData.setTime(String.valueOf(cal.getTimeInMillis()));

        List<ABTestItemVO> abList = new ArrayList<>();
        for (Map.Entry<Integer, String> item : data.entrySet()) {
            abList.add(new ABTestItemVO(item.getKey(), item.getValue()));
        }
        abTestData.setAbList(abList);
        JsonABTestResponseVO response = new JsonABTestResponseVO();
        response.setrCode("RET0000");
        response.setRdata(abTestData);
        return response;
    }

}
