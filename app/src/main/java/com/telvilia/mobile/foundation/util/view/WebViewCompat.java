/*
 * Sets WebView's data directory suffix only on Android P or later, where that API exists; older
 * versions skip the call.
 */
package com.telvilia.mobile.foundation.util.view;

import android.webkit.WebView;

import com.telvilia.mobile.foundation.util.version.VersionUtils;

public class WebViewCompat {

    public static void setDataDirectorySuffix(String suffix) {
        if (VersionUtils.isAtLeastP()) {
            WebView.setDataDirectorySuffix(suffix);
        }
    }
}
