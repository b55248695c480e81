/*
 * Handler contract that turns an optional deeplink into popup data, then shows it on an activity
 * and reports a boolean.
 */
package com.telvilia.mobile.domain.mlp.mktpopup.common;

import android.app.Activity;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public interface MarketingPopupHandler {

    @Nullable MarketingPopupData getData(@Nullable Uri deeplink);

    boolean showPopup(@Nullable Activity activity, @Nullable MarketingPopupData data);
}
