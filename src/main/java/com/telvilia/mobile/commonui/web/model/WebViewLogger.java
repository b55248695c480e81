/*
 * Contract for logging web page events and for recognizing campaign URIs.
 */
package com.telvilia.mobile.commonui.web.model;

import android.net.Uri;

public interface WebViewLogger {
    void logEvent(String label, String name, String extraMap);
    boolean isCampaignUri(Uri uri);
}
