/*
 * Opens the URL carried by a WebViewDTO with an ACTION_VIEW intent, letting Android pick the
 * activity that handles it. ProductListIntentDispatcher reaches it through dispatchByType with
 * WEB_VIEW.
 */
package com.telvilia.mobile.common.domainmodel.product.dispatch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.WebViewDTO;
import com.telvilia.mobile.foundation.util.StringUtil;

public class WebViewIntentDispatcher extends BaseIntentDispatcher<WebViewDTO>{
    public WebViewIntentDispatcher() {
        super(WebViewDTO.class);
    }

    @Override
    protected void handleExtra(@NonNull Activity context, @Nullable WebViewDTO extra) {
        // Nothing starts when the extra is missing, of another type, or has an empty URL.
        if(extra != null && !StringUtil.isEmpty(extra.getUrl())) {
            String targetUrl = extra.getUrl();
            Intent targetIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl));
            context.startActivity(targetIntent);
        }
    }
}
