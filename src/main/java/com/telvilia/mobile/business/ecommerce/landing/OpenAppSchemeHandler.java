/*
 * Opens another app from a link. handleUri stores the Uri, and handleContext reads its launchUrl
 * parameter and tries to view it. If that cannot be started, it builds a Uri from the storeUrl
 * parameter and views that instead. launchUri is where the intent is fired, and its boolean result
 * is what drives this fallback.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.foundation.util.StringUtil;

public class OpenAppSchemeHandler extends SchemeAction {
    private final CrashlyticsWrapper crashlyticsWrapper;
    private Uri currentUri;

    public OpenAppSchemeHandler(CrashlyticsWrapper crashlyticsWrapper) {
        this.crashlyticsWrapper = crashlyticsWrapper;
    }

    @Override
    protected void handleUri(Uri uri) {
        currentUri = uri;
    }

    @Override
    protected void handleContext(Context context) {
        // A missing uri, or one whose string form is empty, opens nothing, not even the store
        // fallback.
        if (currentUri == null || StringUtil.isEmpty(currentUri.toString())) {
            return;
        }
        String uriString = currentUri.toString();
        String launchUrl = SchemeUtil.getQueryParameter(uriString, "launchUrl");
        if (!launchUrlString(context, launchUrl)) {
            launchUri(context, buildStoreUri(uriString));
        }
    }

    private boolean launchUrlString(Context context, String launchUrl) {
        if (launchUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(launchUrl);
        return launchUri(context, uri);
    }

    private Uri buildStoreUri(String uriString) {
        if (uriString == null) {
            return null;
        }
        String storeUrl = SchemeUtil.getQueryParameter(uriString, "storeUrl");
        return storeUrl != null ? Uri.parse(storeUrl) : null;
    }

    private boolean launchUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        try {
            // Adding CATEGORY_BROWSABLE means only activities that declare that category can
            // receive this view intent.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException exception) {
            /* empty intentionally */
        } catch (Exception exception) {
            // ActivityNotFoundException, raised when no app handles the uri, is caught silently
            // above; it must be listed before Exception because it is a subclass. Anything else is
            // logged here, and both cases return false.
            crashlyticsWrapper.logException(
                new Exception("uri for openApp is invalid... message: " + exception.getMessage())
            );
        }
        return false;
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
