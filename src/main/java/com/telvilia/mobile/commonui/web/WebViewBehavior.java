/*
 * Contract for one web view page type: it exposes a page type id, request code, menu resource and
 * URL path, creates its fragment from a bundle, and opens home or a URL in several ways, including
 * for a result.
 */
package com.telvilia.mobile.commonui.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface WebViewBehavior {
    int getPageType();
    Fragment createFragment(Bundle bundle);
    void openHome(Context context);
    void openUrl(Context context, String url);
    void openUrlWithTitle(Context context, String url, String title);
    void openUrlWithOptions(Context context, String url, String titleKey, String menuType, boolean isInnerWebview, boolean isClearTop);
    void openUrlForResult(Fragment fragment, Activity activity, String url, boolean isInnerWebview, int menuType);
    int getRequestCode();
    int getMenuResId();
    String getUrlPath();
}
