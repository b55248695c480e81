/*
 * Opens the map screen at the coordinates given in a landing URI. handleUri keeps the URI as text.
 * handleContext parses that text again, reads lng, lat and title, and starts the map from the
 * Activity that ActivityUtil.findActivity finds for the context.
 */
package com.telvilia.mobile.domain.travel.landing.scheme;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.domain.search.common.SearchEntryPoint;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

public class MapSchemeHandler extends SchemeAction {

    private String uri;

    @Override
    protected void handleUri(Uri uri) {
        this.uri = uri.toString();
    }

    @Override
    protected void handleContext(Context context) {
        try {
            final Uri mapUri = Uri.parse(uri);

            final String lng = mapUri.getQueryParameter("lng");
            final String lat = mapUri.getQueryParameter("lat");
            final String title = mapUri.getQueryParameter("title");
            // Both coordinates must be non-empty; title may be missing and is passed on as it is.
            // If no Activity is found for the context, nothing is started.
            if (StringUtil.areAllNotEmpty(lng, lat)) {
                final Activity activity = ActivityUtil.findActivity(context);
                if (activity != null) {
                    final SearchEntryPoint entryPoint = EntryPointAccessors.fromApplication(activity, SearchEntryPoint.class);
                    entryPoint.getMapFragmentRemoteIntentBuilder()
                            .lat(Double.parseDouble(lat))
                            .lng(Double.parseDouble(lng))
                            .title(title)
                            .pinRes(R.drawable.icon_pin)
                            .start(activity);
                }
            }
        } catch (Exception e) {
            // Any failure ends here and is only passed to L.d, so no screen opens; for example,
            // lat "37.5" with lng "east" makes Double.parseDouble throw.
            L.d(this.getClass().getSimpleName(), e);
        }
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
