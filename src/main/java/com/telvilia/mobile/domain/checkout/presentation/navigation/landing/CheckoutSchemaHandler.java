/*
 * Handles checkout scheme links. canHandleProxy filters links by their redirectUrl, handleProxy
 * copies the link's query parameters and the whole link text into fields, and handleContext then
 * configures a CheckoutRemoteIntentBuilder from those fields and starts it. The isDirect value
 * chooses between a cart-origin web flow and a direct flow, and a link whose isDirect is neither
 * "true" nor "false" launches nothing. Because handleContext relies on fields that handleProxy
 * sets, the two must run in that order on one instance.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.module.provider.ApplicationThemeEntryPoint;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.common.util.uri.UriProxy;
import com.telvilia.mobile.domain.checkout.R;
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.presentation.view.CheckoutActivity;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.EntryPointAccessors;

import javax.inject.Provider;

public class CheckoutSchemaHandler extends SchemeActionWithUriProxy {
    /**
     * Comparisons are written constant-first, so a null field simply compares unequal instead of
     * throwing.
     */
    private static String trueValue = "true";
    private static String falseValue = "false";

    private String isDirect;
    private String isEGift;
    private String giftEntry;
    private String uri;
    private String referrer;
    private String eventData;
    private String redirectUrl;
    private String redirectPage;
    private String titleBarStyle;
    private String goHomeAfterPurchase;

    private final ResourceWrapper resourceWrapper;
    /**
     * Raw Provider; a builder is fetched from it on each handleContext call rather than held in a
     * field.
     */
    private final Provider builderProvider;
    private final NetworkUtilProvider networkUtilProvider;

    public CheckoutSchemaHandler(ResourceWrapper resourceWrapper, Provider builderProvider, NetworkUtilProvider networkUtilProvider) {
        super();
        this.resourceWrapper = resourceWrapper;
        this.builderProvider = builderProvider;
        this.networkUtilProvider = networkUtilProvider;
    }

    @Override
    public void handleContext(Context context) {
        if (context == null) {
            return;
        }

        // Assumes the provider yields a CheckoutRemoteIntentBuilder; any other type fails here
        // with a ClassCastException.
        final CheckoutRemoteIntentBuilder builder = (CheckoutRemoteIntentBuilder) builderProvider.get();

        if (falseValue.equals(isDirect)) {
            // uri holds the full link text, so the web URL set here is the original link, query
            // string included.
            builder.setWebUrl(uri)
                   .setAtTitle(resourceWrapper.getString(R.string.checkout_default_intent_title))
                   .setFromNativeCart(true)
                   .setIsWebUrl(true)
                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                   .setIsSchemaUrl(true)
                   .setReferrer(referrer);
        } else if (trueValue.equals(isDirect)) {
            builder.setWebUrl(uri)
                   .setAtTitle(resourceWrapper.getString(R.string.checkout_title))
                   .setType("direct")
                   .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                   .setIsSchemaUrl(true)
                   .setReferrer(referrer);
        } else {
            //by pass
            return;
        }

        // Gift handling requires the exact value "true", and giftEntry is copied only when it is
        // non-empty.
        if (trueValue.equals(isEGift)) {
            if (StringUtil.isNotEmpty(giftEntry)) {
                builder.setGiftEntry(giftEntry);
            }

            final Activity topActivity = ActivityUtil.findActivity(context);

            if (topActivity instanceof CheckoutActivity) { // 체크아웃이 재시작 될때
                // The Theme.RLUX branch calls setFlags(0), while the other branch adds NEW_TASK
                // and MULTIPLE_TASK on top of the CLEAR_TOP flag added above.
                if (EntryPointAccessors.fromApplication(context, ApplicationThemeEntryPoint.class).getApplicationThemeProvider().getTheme() == Theme.RLUX) {
                    builder.setFlags(0);
                } else {
                    builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                }
            }

        }

        // Each optional value is copied only when non-empty, so for an absent parameter the
        // builder keeps its own default.
        if (StringUtil.isNotEmpty(eventData)) {
            builder.setEventData(eventData);
        }

        if (StringUtil.isNotEmpty(redirectUrl)) {
            builder.setRedirectUrl(redirectUrl);
        }

        if (StringUtil.isNotEmpty(redirectPage)) {
            builder.setRedirectPage(redirectPage);
        }

        if (StringUtil.isNotEmpty(titleBarStyle)) {
            builder.setTitleBarStyle(titleBarStyle);
        }

        // Three states: "true", "false", or anything else, which leaves the builder's setting
        // untouched.
        if (trueValue.equals(goHomeAfterPurchase)) {
            builder.setGoHomeAfterPurchase(true);
        } else if (falseValue.equals(goHomeAfterPurchase)) {
            builder.setGoHomeAfterPurchase(false);
        }

        // isOrganic comes from the scheme action base class; start then launches with whatever the
        // builder holds at this point.
        builder.setIsOrganicLaunch(isOrganic());
        builder.start(context);
    }

    @Override
    public void handleProxy(UriProxy uriProxy) {
        // Every value is parsed from the proxy's string form, and uri keeps that whole string for
        // use as the web URL in handleContext.
        isDirect = SchemeUtilKt.getQueryParam(uriProxy.toString(), "isDirect");
        isEGift = SchemeUtilKt.getQueryParam(uriProxy.toString(), "isEGift");
        giftEntry = SchemeUtilKt.getQueryParam(uriProxy.toString(), "giftEntry");
        referrer = SchemeUtilKt.getQueryParam(uriProxy.toString(), "referrer");
        eventData = SchemeUtilKt.getQueryParam(uriProxy.toString(), "event_data");
        redirectUrl = SchemeUtilKt.getQueryParam(uriProxy.toString(), "redirectUrl");
        redirectPage = SchemeUtilKt.getQueryParam(uriProxy.toString(), "redirectPage");
        titleBarStyle = SchemeUtilKt.getQueryParam(uriProxy.toString(), "titleBarStyle");
        goHomeAfterPurchase = SchemeUtilKt.getQueryParam(uriProxy.toString(), "isGoHomeAfterPurchase");
        uri = uriProxy.toString();
    }

    @Override
    public boolean canHandleProxy(UriProxy uriProxy) {
        // Only redirectUrl decides acceptance; isDirect is not checked here, so a link can be
        // accepted and still launch nothing.
        final String redirect = uriProxy.getQueryParameter("redirectUrl");

        // redirectUrl 이 없거나 scheme 일 때는 return
        if (StringUtil.isEmpty(redirect) || SchemeUtil.isCoupangSchemeUrl(redirect)) {
            return true;
        }

        // API 도메인이 아니라면 지원하지 않는다.
        return networkUtilProvider.isValidApiRequestUrl(redirect);
    }
}
