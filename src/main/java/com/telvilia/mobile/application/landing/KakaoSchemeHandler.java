/*
 * Routes shared links that arrive through this scheme. execute first marks the referrer source as
 * a web link. handleDeepLink then tries, in order, a detail link, a product id and a vendor/ocId
 * pair, each of which opens its own screen. Only when none applies does handleGlobalDispatch pass
 * the brandName parameter to the global dispatcher. parseUri has to run before execute, because
 * the stored uri is the only state these steps read.
 */
package com.telvilia.mobile.application.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.sdp.intentHandler.ProductSchemeHandler;
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerStoreRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;

public class KakaoSchemeHandler extends SchemeAction {

    private Uri uri;

    @Override
    protected void parseUri(@NonNull final Uri uri) {
        this.uri = uri;
    }

    @Override
    protected void execute(final Context context) {
        // referrer store 에 web_link 저장
        ModuleManager.require(CommonModule.REFERRER_STORE).setSource("/web_link");
        // handleDeepLink returns true once a screen was started, and that skips the brand
        // dispatch.
        if (!handleDeepLink(context, uri)) {
            handleGlobalDispatch(context, uri);
        }
    }

    /**
     * uri 의 brandName 파라미터를 반환한다.
     *
     * @param uri Uri
     * @return String
     */
    private String getBrandName(Uri uri) {
        // Starts empty and stays empty if reading throws. An absent parameter makes
        // getQueryParameter return null instead.
        String brandName = "";
        try {
            if (uri != null) {
                brandName = uri.getQueryParameter("brandName");
            }
        } catch (Exception e) {
        }
        return brandName;
    }

    private boolean handleDeepLink(Context context, Uri uri) {
        // A scheme that SchemeUtil rejects opens nothing here, and the brand dispatch below
        // applies the same check.
        if (SchemeUtil.isValidScheme(uri)) {
            String link = SchemeUtil.getLink(uri);
            // 상세 링크 딥링크 처리
            if (StringUtil.isNotEmpty(link)) {
                // A link takes precedence over pId, vId and ocId in the same URI.
                CoupangDetailRemoteIntentBuilder.create().link(link).fromScheme(true).start(context);
                return true;
            //SDP 딥링크 처리
            } else if (StringUtil.isNotEmpty(getProductId(uri))) {
                new ProductSchemeHandler().handle(context, uri);
                return true;
            //마켓 딥링크 처리
            } else {
                String vendorId = getVendorId(uri);
                String ocId = getOcId(uri);
                // The seller store needs both vId and ocId. With only one of them, the method
                // falls through and returns false.
                if (StringUtil.isAllNotEmpty(vendorId, ocId)) {
                    SellerStoreRemoteIntentBuilder.create().vendorId(vendorId).ocId(ocId).launchType("SHARE").start(context);
                    return true;
                }
            }
        }
        return false;
    }

    private void handleGlobalDispatch(Context context, Uri uri) {
        if (SchemeUtil.isValidScheme(uri)) {
            String target = getBrandName(uri);
            if (StringUtil.isNotEmpty(target)) {
                ModuleManager.require(CommonModule.GLOBAL_DISPATCHER).dispatch(context, target);
            }
        }
    }

    @Override
    public boolean isValid(@NonNull Uri uri) {
        // Accepts every URI; filtering happens later in execute through isValidScheme.
        return true;
    }

    private String getProductId(final Uri uri) {
        String productId = "";
        if (uri != null) {
            try {
                productId = uri.getQueryParameter("pId");
            } catch (Exception e) {
            }
        }
        return productId;
    }

    private String getVendorId(final Uri uri) {
        String vendorId = "";
        if (uri != null) {
            try {
                vendorId = uri.getQueryParameter("vId");
            } catch (Exception e) {
                // A failed read is logged and reported to the crash reporter, and the empty
                // default is returned.
                L.d(KakaoSchemeHandler.class.getSimpleName(), " getVendorIdFromScheme() - Uri  :" + uri.toString());
                L.d(KakaoSchemeHandler.class.getSimpleName(), e);
                ModuleManager.require(CommonModule.CRASHLYTICS).logException(e);
            }
        }
        return vendorId;
    }

    private String getOcId(final Uri uri) {
        String ocId = "";
        if (uri != null) {
            try {
                ocId = uri.getQueryParameter("ocId");
            } catch (Exception e) {
                L.d(KakaoSchemeHandler.class.getSimpleName(), " getOcIdFromScheme() - Uri  :" + uri.toString());
                L.d(KakaoSchemeHandler.class.getSimpleName(), e);
                ModuleManager.require(CommonModule.CRASHLYTICS).logException(e);
            }
        }
        return ocId;
    }
}
