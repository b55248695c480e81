/*
 * Manager contract mirroring the handler, but each call takes a String key and showPopup takes a
 * Context and returns nothing.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.common;

import android.content.Context;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public interface MarketingPopupManager {

    @Nullable MarketingPopupData getData(@Nullable String key, @Nullable Uri deeplink);

    void showPopup(@Nullable String key, @Nullable Context context, @Nullable MarketingPopupData data);

}
