/*
 * Handles a map deep link: prepare keeps the incoming URI as a string, and execute later re-parses
 * it, reads the lat, lng and title query parameters and starts the map screen with a pin marker at
 * those coordinates. The two calls share the stored string, so prepare must run before execute.
 */
package com.telvilia.mobile.domain.search.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.search.common.deeplink.MapFragmentRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class MapSchemeHandler extends SchemeAction {
    private String uriString;

    @Override
    protected void prepare(@NonNull Uri uri) {
        uriString = uri.toString();
    }

    @Override
    protected void execute(Context context) {
        // Any exception in this block, such as NumberFormatException for lat=abc, is caught and
        // handed to L.error with the class's simple name, so a bad link opens nothing.
        try{
            Uri uri = Uri.parse(uriString);
            String lng = uri.getQueryParameter("lng");
            String lat = uri.getQueryParameter("lat");
            String title = uri.getQueryParameter("title");

            // Only when StringUtil.isNotEmpty accepts both coordinates is the screen started;
            // title may be absent. Example: ?lat=37.5&lng=127.0 opens the map with no title, while
            // ?lat=37.5 alone opens nothing.
            if (StringUtil.isNotEmpty(lng, lat)) {
                MapFragmentRemoteIntentBuilder.create()
                        .latitude(Double.parseDouble(lat))
                        .longitude(Double.parseDouble(lng))
                        .title(title)
                        .markerIcon(R.drawable.icon_pin)
                        .start(context);
            }
        } catch (Exception e) {
            L.error(getClass().getSimpleName(), e);
        }
    }

    /**
     * Accepts every URI; no path or parameter check is made here.
     */
    @Override
    public boolean isSupported(@NonNull Uri uri) {
        return true;
    }
}
