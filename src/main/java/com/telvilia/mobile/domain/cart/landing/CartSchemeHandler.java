/*
 * Turns a cart deep-link URI into a launch of the cart screen. parse copies four query parameters
 * into fields, and execute passes those fields to CartActivityRemoteIntentBuilder and starts it.
 * Both calls must run on the same instance, with parse first. isSupported accepts any URI.
 */
package com.telvilia.mobile.domain.cart.landing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.NumberUtil;

public class CartSchemeHandler extends SchemeAction {

    private CartActivityRemoteIntentBuilder.SourceType sourceType;
    private long scrollToVendorItemId;
    @Nullable
    private String eventType;
    @Nullable
    private String nonWowmemberPopupAction;

    @Override
    protected void parse(@NonNull Uri uri) {
        String sourceType = SchemeUtil.getQueryParameter(uri.toString(), "sourceType");
        try {
            // Enum valueOf throws on null or on a name that matches no SourceType constant, and
            // the catch turns any such failure into SourceType.ERROR instead of failing the parse.
            this.sourceType = CartActivityRemoteIntentBuilder.SourceType.valueOf(sourceType);
        } catch (Exception e) {
            this.sourceType = CartActivityRemoteIntentBuilder.SourceType.ERROR;
        }
        String scrollToVendorItemId = SchemeUtil.getQueryParameter(uri.toString(), "scrollToVendorItemId");
        // 0L is passed to NumberUtil as the fallback value for this id.
        this.scrollToVendorItemId = NumberUtil.parseLong(scrollToVendorItemId, 0L);
        this.eventType = SchemeUtil.getQueryParameter(uri.toString(), "eventType");
        this.nonWowmemberPopupAction = SchemeUtil.getQueryParameter(uri.toString(), "nonWowmemberPopupAction");
    }

    @Override
    protected void execute(Context context) {
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse a cart activity already in the task and
        // close any activities above it. The referrer is always "cart".
        CartActivityRemoteIntentBuilder.create().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).scrollToVendorItemId(scrollToVendorItemId).referrer("cart").sourceType(sourceType).eventType(eventType).nonWowMemberPopupAction(nonWowmemberPopupAction).start(context);
    }

    @Override
    public boolean isSupported(@NonNull Uri uri) {
        // Returns true for every URI, so this handler never declines one.
        return true;
    }
}
