/*
 * Starts the landing web view screen for a URL with the no-animation intent flag, and returns
 * without launching anything when the URL is empty.
 */
package com.telvilia.mobile.domain.webview.common.landing;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.webview.common.view.LandingWebViewActivity;
import com.telvilia.mobile.foundation.util.StringUtil;

final public class LandingWebIntentHandler {
    public static void open(@NonNull Context context, @Nullable String url) {
        // The guard runs before any intent is built; the parameter is marked Nullable, so callers
        // may pass null.
        if (StringUtil.isEmpty(url)) {
            return;
        }

        LandingWebViewActivity.IntentBuilder builder = (LandingWebViewActivity.IntentBuilder) LandingWebViewActivity.newIntentBuilder()
                .setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        builder.setLandingUrl(url)
                .start(context);
    }
}
