/*
 * Declares one public string key constant for callers to share.
 */
package com.telvilia.mobile.domain.advertising.util;

import org.jetbrains.annotations.NotNull;

public final class RecoLoggingUtilKt {
    @NotNull
    public static final String FEED_ITEM_ITEM_IDS_KEY = "feedItemItemIds";
}
