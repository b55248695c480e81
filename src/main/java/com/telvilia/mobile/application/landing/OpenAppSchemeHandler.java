/*
 * Opens another app from a link that carries launchUrl and storeUrl parameters. execute checks
 * whether any activity can handle launchUrl and opens it if so, otherwise it opens storeUrl;
 * either way it uses one ACTION_VIEW intent. Without a launchUrl nothing is started.
 */
package com.telvilia.mobile.application.landing;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.List;

public class OpenAppSchemeHandler extends SchemeAction {
    /**
     * Query keys read with SchemeUtil.getParameter from the full link string.
     */
    public static final String KEY_LAUNCH_URL = "launchUrl";
    public static final String KEY_STORE_URL = "storeUrl";

    @Nullable
    private Uri uri;

    @Nullable
    private Uri getStoreUrl(@NonNull final String url) {
        final String stringStoreUrl = SchemeUtil.getParameter(url, KEY_STORE_URL);
        return (stringStoreUrl != null) ? Uri.parse(stringStoreUrl) : null;
    }

    private boolean canResolveIntent(@NonNull final Context context, @Nullable final Uri launchUrl) {
        Intent intent = new Intent();
        intent.setData(launchUrl);
        // The probe intent carries data but no action and is queried with no flags. A null or
        // empty result means no activity can take the URL.
        List<ResolveInfo> resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0);

        return resolveInfoList != null && !resolveInfoList.isEmpty();
    }

    private void startExternalView(@NonNull final Context context, @Nullable final Uri uri) {
        // A null target, such as a missing storeUrl after a failed probe, starts nothing.
        if (uri == null) {
            return;
        }

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // A failure to start is reported to the crash reporter instead of propagating to the
            // caller.
            context.startActivity(intent);
        } catch (Exception e) {
            // ActivityNotFoundException, SecurityException
            ModuleManager.require(CommonModule.CRASHLYTICS).logException(new Exception("uri for openApp is invalid... message: " + e.getMessage()));
        }
    }

    @Override
    protected void parseUri(@NonNull final Uri uri) {
        this.uri = uri;
    }

    @Override
    protected void execute(@NonNull final Context context) {
        if (uri == null
                || StringUtil.isEmpty(uri.toString())) {
            return;
        }

        String url = uri.toString();
        String stringLaunchUrl = SchemeUtil.getParameter(url, KEY_LAUNCH_URL);

        // If launchUrl is present and resolvable, launchUrl opens. If it is present but
        // unresolvable, storeUrl opens, or nothing does when storeUrl is absent. If launchUrl is
        // absent, null is passed.
        startExternalView(context, null != stringLaunchUrl
                ? canResolveIntent(context, Uri.parse(stringLaunchUrl)) ? Uri.parse(stringLaunchUrl) : getStoreUrl(url) : null);
    }

    @Override
    public boolean isValid(@NonNull final Uri uri) {
        return true;
    }
}
