/*
 * Immutable carrier for one layout request. It holds the cache and dedup key, the URL to download,
 * the page and screen names used for fallback lookup and logging, the Context to inflate with, and
 * the listener that receives the view or failure.
 */
package com.telvilia.mobile.medusa.internal.layout;

import android.content.Context;

public class DownloadRequest {

    private final String key;
    private final String url;
    private final String pageName;
    private final String screenName;

    private final Context context;
    private final ViewGenerator.ViewGenerationListener listener;

    /**
     * Argument order differs from field order: pageName and screenName come before url.
     */
    public DownloadRequest(String key, String pageName, String screenName, String url, Context context, ViewGenerator.ViewGenerationListener listener) {
        this.key = key;
        this.pageName = pageName;
        this.screenName = screenName;
        this.url = url;
        this.context = context;
        this.listener = listener;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public String getPageName() {
        return pageName;
    }

    public String getScreenName() {
        return screenName;
    }

    public Context getContext() {
        return context;
    }

    public ViewGenerator.ViewGenerationListener getListener() {
        return listener;
    }

}
