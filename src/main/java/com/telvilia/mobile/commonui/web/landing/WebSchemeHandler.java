/*
 * Hands URLs with certain non-web schemes to an external app by matching them against a fixed
 * prefix table and firing the mapped Intent action.
 */
package com.telvilia.mobile.commonui.web.landing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.foundation.util.L;

import java.util.LinkedHashMap;
import java.util.Map;

public class WebSchemeHandler
{
    private static final String TAG = WebSchemeHandler.class.getSimpleName();
    /**
     * A LinkedHashMap keeps insertion order, so prefixes are tried in the order listed below; tel:
     * maps to ACTION_DIAL, which opens the dialer without placing a call.
     */
    private static Map<String, String> schemeActions = new LinkedHashMap<>();
    static
    {
        schemeActions.put("market:", Intent.ACTION_VIEW);
        schemeActions.put("tel:", Intent.ACTION_DIAL);
        schemeActions.put("sms:", Intent.ACTION_VIEW);
        schemeActions.put("mailto:", Intent.ACTION_VIEW);
        schemeActions.put("rtsp:", Intent.ACTION_VIEW);
    }

    public static boolean startExternalIntent(Context context, String url)
    {
        Intent intent;
        for (Map.Entry<String, String> scheme : schemeActions.entrySet())
        {
            String action = scheme.getValue();
            // Matching is case-sensitive and the first prefix that matches decides the result, so
            // TEL:123 matches nothing and returns false.
            if (url.startsWith(scheme.getKey()))
            {
                try
                {
                    intent = new Intent(action, Uri.parse(url));
                    context.startActivity(intent);
                    return true;
                }
                catch (ActivityNotFoundException e)
                {
                    L.e(TAG, e);
                    return false;
                }
            }
        }

        return false;
    }
}
