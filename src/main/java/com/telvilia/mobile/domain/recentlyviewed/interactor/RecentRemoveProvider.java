/*
 * Contract that supplies the inputs for a removal request. buildUrl turns a possibly null item id
 * into a URL string. getParamInfo gathers the nullable page and referrer keys into a non-null list
 * of string pairs.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecentRemoveProvider {

    @NotNull
    List<Map.Entry<String, String>> getParamInfo(@Nullable String pageKey, @Nullable String emstid, @Nullable String referrerId,
                                                 @Nullable String referrerListKey, @Nullable String lastListPageKey);

    @NotNull
    String buildUrl(@Nullable String itemId);
}
