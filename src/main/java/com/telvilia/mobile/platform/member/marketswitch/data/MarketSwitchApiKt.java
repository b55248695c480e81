/*
 * Static helpers for reading token data: one walks a nullable response down to its access token,
 * the other turns a legacy token JSON string into a LegacyToken.
 */
package com.telvilia.mobile.platform.member.marketswitch.data;

import com.telvilia.mobile.platform.member.util.JsonUtils;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class MarketSwitchApiKt {

    @Nullable
    public static final String extractAccessToken(final @Nullable MarketSwitchResponse marketSwitchResponse) {
        // Each step is null-safe, so a null response, null data or null token all yield null.
        AccessTokenResponse data = marketSwitchResponse != null ? marketSwitchResponse.getData() : null;
        return data != null ? data.getAccessToken() : null;
    }

    /** Parses the legacy token JSON; any failure yields null. */
    @Nullable
    public static final LegacyToken parseLegacyToken(final @Nullable String accessTokenJson) {
        if(accessTokenJson == null) {
            return null;
        }

        try {
            Map<?, ?> json = JsonUtils.INSTANCE.toMap(new JSONObject(accessTokenJson));
            Map<Object, String> map = new LinkedHashMap<>(MapsKt.mapCapacity(json.size()));
            Iterator<? extends Map.Entry<?, ?>> iterator = json.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<?, ?> entry = iterator.next();
                // Every value is turned into a string; a null value throws here and, like invalid
                // JSON, ends in the catch with a null result.
                map.put(entry.getKey(), entry.getValue().toString());
            }
            // Keys absent from the JSON become null fields of the LegacyToken.
            return new LegacyToken(map.get("accessToken"), map.get("accessTokenSecret"), map.get("updateToken"), map.get("sessionKey"), map.get("refreshToken"));
        } catch(Throwable th) {
            return null;
        }
    }
}
