/*
 * Static helper that turns a scheme URI into a view intent. It checks whether the eats app package
 * is installed, reads the launchUrl query parameter if it is or the storeUrl parameter if it is
 * not, decodes that value, and starts an ACTION_VIEW activity for it. Nothing is started when the
 * URI is null or empty, or when the chosen parameter is absent.
 */
package com.telvilia.mobile.domain.eats.landing.parser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

public class EatsOpenAppSchemeParser {

    /**
     * Throwing here means the class can never be instantiated, not even through reflection.
     */
    private EatsOpenAppSchemeParser() {
        throw new IllegalAccessError("Utility class");
    }

    /**
     * 쿠팡이츠 앱실행 및 마켓연결
     * Optional URI Parameter
     * - launchUrl : 쿠팡이츠 앱이 설치되어 있을 경우 이동할 url
     * - storeUrl : 쿠팡이츠 앱이 설치되어 있지 않을 경우 이동할 url
     *
     * @param context
     * @param uri
     */
    public static void openEatsApp(Context context, Uri uri) {
        if (uri == null) {
            return;
        }
        if (StringUtil.isEmpty(uri.toString())) {
            return;
        }

        String uriString = uri.toString();
        Uri targetUri = null;

        if (DeviceInfoUtil.isAppInstalled(context, "com.telvilia.mobile.eats")) {
            String param = SchemeUtil.getParameter(uriString, "launchUrl");
            if (param != null) {
                // The parameter is URL-decoded before parsing, so a percent-encoded URL nested
                // inside the query string becomes a usable URI.
                targetUri = Uri.parse(Uri.decode(param));
            }
        } else {
            String param = SchemeUtil.getParameter(uriString, "storeUrl");
            if (param != null) {
                targetUri = Uri.parse(Uri.decode(param));
            }
        }

        // targetUri stays null when the chosen parameter is missing, and startViewIntent treats
        // null as a no-op.
        startViewIntent(context, targetUri);
    }

    private static void startViewIntent(Context context, Uri uri) {
        if (uri == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        context.startActivity(intent);
    }
}
