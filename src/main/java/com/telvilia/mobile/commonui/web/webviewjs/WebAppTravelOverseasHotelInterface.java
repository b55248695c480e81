/*
 * Gives a hotel booking page three native actions on the Context passed to the constructor:
 * showing a toast, handing a product id and booking URL to the global dispatcher, and finishing
 * the hosting screen.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.activity.marker.PurchaseActivityMarker;
import com.telvilia.mobile.foundation.util.view.ToastUtil;

public class WebAppTravelOverseasHotelInterface {;

    public static final String JAVASCRIPT_NAME = "TravelBooking";
    private Context context;

    /**
     * Held as a ModuleLazy and read through a() on each moveToDescription call.
     */
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    public WebAppTravelOverseasHotelInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void showToast(String message){
        ToastUtil.a(context, message, true);
    }

    @JavascriptInterface
    public void moveToDescription(String productId, String hotelBookingUrl) {
        globalDispatcher.a().d(context, productId, hotelBookingUrl);
    }

    @JavascriptInterface
    public void finishWebView() {
        // Only contexts implementing PurchaseActivityMarker are finished. The cast then requires
        // that context to be an Activity, or a ClassCastException is thrown. Any other context is
        // left open.
        if (context instanceof PurchaseActivityMarker) {
            Activity activity = (Activity)context;
            activity.finish();
        }
    }
}
