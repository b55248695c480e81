/*
 * Contract for an ad-tracking record that has a non-null event id and can merge JSON data into
 * itself, which may throw JSONException.
 */
package com.telvilia.mobile.domain.webview.common.logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public interface WebViewAdTracking {

    @NotNull
    String getEventId();

    void merge(@NotNull final JSONObject data) throws JSONException;

}
