/*
 * Holds one public string constant whose value is "feedItemItemIds", used as a key.
 */
package com.telvilia.mobile.commonui.widget.reco.impl;

import org.jetbrains.annotations.NotNull;

public final class RecoLoggingHelperImplKt {
    @NotNull
    public static final String FEED_ITEM_ITEM_IDS_KEY = "feedItemItemIds";
}
