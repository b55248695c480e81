/*
 * Handles a checkout deep link by reading its query parameters and starting checkout through
 * CheckoutRemoteIntentBuilder. parseUri stores the parameters and the full link in fields, and
 * execute reads them later, so parseUri must run first. The "isDirect" value chooses a cart flow
 * or a direct purchase; any other value starts nothing. When "isEGift" is "true", a gift entry is
 * added, and a launch from inside CheckoutActivity gets new-task flags.
 */
package com.telvilia.mobile.domain.order.Extractor;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.order.view.CheckoutActivity;
import com.telvilia.mobile.foundation.util.StringUtil;

public class CheckoutSchemaHandler extends SchemeAction {

    private String directFlag;
    private String eGiftFlag;
    /**
     * The flags are compared with equals called on these constants, so a missing parameter (null)
     * never throws and matches neither value.
     */
    private static String TRUE_TEXT = "true";
    private static String FALSE_TEXT = "false";
    private String giftEntry;
    private String referrer;
    private String uriString;

    @Override
    protected void parseUri(@NonNull Uri uri) {
        directFlag = SchemeUtil.getParameter(uri.toString(), "isDirect");
        eGiftFlag = SchemeUtil.getParameter(uri.toString(), "isEGift");
        giftEntry = SchemeUtil.getParameter(uri.toString(), "giftEntry");
        referrer = SchemeUtil.getParameter(uri.toString(), "referrer");
        // The full link, query included, is passed unchanged as the checkout URL.
        uriString = uri.toString();
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        // Accepts every URI; the filtering happens in execute instead.
        return true;
    }

    @Override
    protected void execute(Context context) {
        final CheckoutRemoteIntentBuilder.IntentBuilder intentBuilder = CheckoutRemoteIntentBuilder.create();
        // "false" selects the cart flow for multiple items. Both branches clear the top of the
        // back stack and mark the launch as coming from a scheme.
        if (FALSE_TEXT.equals(directFlag)) {
            // This switch only decides where the title comes from: a string resource when it is
            // enabled, otherwise the hardcoded literal.
            if(CommonABTest.isStringResourceEnabled()) {
                intentBuilder.setUrl(uriString).setTitle(ModuleManager.get(CommonModule.RESOURCE_WRAPPER).getString(R.string.checkout_default_intent_title)).setCartFlow(true).setMultipleItems(true).setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setFromScheme(true).setReferrer(referrer);
            } else {
                intentBuilder.setUrl(uriString).setTitle("주문/결제").setCartFlow(true).setMultipleItems(true).setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setFromScheme(true).setReferrer(referrer);
            }
        } else if (TRUE_TEXT.equals(directFlag)) {
            if(CommonABTest.isStringResourceEnabled()) {
                intentBuilder.setUrl(uriString).setTitle(ModuleManager.get(CommonModule.RESOURCE_WRAPPER).getString(R.string.checkout_default_intent_title)).setPurchaseType("direct").setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setFromScheme(true).setReferrer(referrer);
            } else {
                intentBuilder.setUrl(uriString).setTitle("주문/결제").setPurchaseType("direct").setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).setFromScheme(true).setReferrer(referrer);
            }
        } else {
            // Reached for a missing isDirect or any value other than the exact lowercase strings,
            // such as "TRUE".
            return;
        }
        if (TRUE_TEXT.equals(eGiftFlag)) {
            if (StringUtil.isNotEmpty(giftEntry)) {
                intentBuilder.setGiftEntry(giftEntry);
            }
            // NEW_TASK together with MULTIPLE_TASK makes the gift checkout open in a new task,
            // rather than in the CheckoutActivity task it was launched from.
            if (context instanceof CheckoutActivity) {
                intentBuilder.setIntentFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            }
        }
        intentBuilder.start(context);
    }

}
