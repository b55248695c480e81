/*
 * Gives booking pages, as TravelBooking, a toast for a message and a way to close the hosting
 * screen.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.architecture.activity.marker.PurchaseActivityMarker;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

public class WebAppTravelOverseasHotelInterface {
    public static final String JAVASCRIPT_NAME = "TravelBooking";

    private Context context;

    public WebAppTravelOverseasHotelInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showToast(String message) {
        ToastUtil.showMessage(context, message, true);
    }

    @JavascriptInterface
    public void finishWebView() {
        Activity activity = ActivityUtil.findActivity(context);

        // Only a host activity marked as a purchase screen is finished; any other host, or a null
        // lookup result, leaves the page open.
        if (activity instanceof PurchaseActivityMarker) {
            activity.finish();
        }

    }
}
