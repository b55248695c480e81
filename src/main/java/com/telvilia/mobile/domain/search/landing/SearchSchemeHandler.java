/*
 * Handles a search deep link: prepare copies the q, filters and channel query parameters and the
 * full URI string into fields, and execute opens the search result screen with the query, channel
 * and URI. After launching, execute finishes the calling context when it is one of two marked
 * activity types. Because the fields carry data from prepare to execute, prepare must be called
 * first.
 */
package com.telvilia.mobile.domain.search.landing;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.category.common.marker.CategoryMenuActivityMarker;
import com.telvilia.mobile.domain.mycoupang.common.marker.MyCoupangActivityMarker;
import com.telvilia.mobile.domain.search.common.deeplink.SearchRenewRemoteIntentBuilder;

public class SearchSchemeHandler extends SchemeAction {

    private String query;
    private String filters;
    private String channel;
    private String uri;

    /**
     * Each class whose isInstance accepts context triggers a cast to Activity and finish, so a
     * matching context must be an Activity or the cast throws ClassCastException; a context
     * matching both classes gets finish called twice.
     */
    @SafeVarargs
    private static void finishMatchingActivities(Context context, Class<?>... classes){
        for (Class<?> cls : classes) {
            if (cls.isInstance(context)) {
                ((Activity)context).finish();
            }
        }
    }

    @Override
    protected void prepare(@NonNull Uri uri) {
        // Each value is read through SchemeUtil from the URI's string form, and a missing
        // parameter is left to whatever SchemeUtil returns.
        query = SchemeUtil.getQueryParameter(uri.toString(), "q");
        filters = SchemeUtil.getQueryParameter(uri.toString(), "filters");
        channel = SchemeUtil.getQueryParameter(uri.toString(), "channel");
        this.uri = uri.toString();
    }

    @Override
    protected void execute(Context context) {
        SearchRenewRemoteIntentBuilder.create()
                .query(query)
                .schemeUrl(uri)
                .channel(channel)
                .start(context);
        // Runs after start, so the search screen is launched before the current activity is
        // closed; a context matching neither marker stays open.
        finishMatchingActivities(context, MyCoupangActivityMarker.class, CategoryMenuActivityMarker.class);
    }

    @Override
    public boolean isSupported(@NonNull Uri uri) {
        return true;
    }
}
