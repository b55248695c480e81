/*
 * Contract for assembling cart API URLs and request headers. It covers GET URLs built from a query
 * map, URLs built from key-value pairs, placeholder-formatted URLs, choice of a migration-aware
 * base URL, and a header map. Every method returns a non-null value, while the query map, pair
 * array and URL inputs may be null where marked.
 */
package com.telvilia.mobile.domain.cart.util;

import android.util.Pair;

import com.telvilia.mobile.common.network.CoupangNetwork;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartNetworkHelper {
    @NotNull
    String assembleGetApi(@NotNull CoupangNetwork coupangNetwork, @NotNull String apiUrl, @Nullable Map<String, String> queryParams);
    @NotNull
    String buildApiUrl(@NotNull CoupangNetwork coupangNetwork, @NotNull String baseUrl, @Nullable Pair<?, ?>[] pairParamArray);
    @NotNull
    String buildFormattedUrl(@NotNull CoupangNetwork coupangNetwork, @Nullable String url, @NotNull String... argsArray);
    @NotNull
    String chooseMigrateUrl(@NotNull String baseUrl);
    @NotNull
    Map<String, String> createHeaderInfo();
}
