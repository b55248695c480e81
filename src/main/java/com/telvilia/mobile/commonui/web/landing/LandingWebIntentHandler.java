/*
 * Opens a URL in the landing web view activity without a transition animation, and ignores null or
 * empty URLs.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.commonui.web.view.LandingWebViewActivity;
import com.telvilia.mobile.foundation.util.StringUtil;

public final class LandingWebIntentHandler
{

    /**
     * Private, so the class is used only through its static method.
     */
    private LandingWebIntentHandler()
    {
    }

    @Deprecated
    public static void open(Context context, String url)
    {
        if (StringUtil.isEmpty(url))
        {
            return;
        }

        LandingWebViewActivity.intentBuilder()
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                .setWebUrl(url)
                .start(context);
    }
}
