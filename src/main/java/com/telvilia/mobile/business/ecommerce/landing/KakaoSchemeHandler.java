/*
 * Routes a shared web link to a screen. handleUri keeps the incoming Uri in currentUri and
 * handleContext reads it later, so handleUri has to run first on the same instance. handleContext
 * tags the referrer as a web link, then tries, in order, a travel detail page, a product page and
 * a seller store. It falls back to a brand shop only when none of those claimed the link. The
 * query getters return an empty string for a null Uri or a parsing exception, and pass through
 * whatever Uri.getQueryParameter returns otherwise.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.ProductSchemeHandler;
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerStoreRemoteIntentBuilder;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import javax.inject.Provider;

public class KakaoSchemeHandler extends SchemeAction {
    private final ReferrerStore referrerStore;
    private final GlobalDispatcher dispatcher;
    private final Provider<CoupangDetailRemoteIntentBuilder> detailProvider;
    private final Provider<SellerStoreRemoteIntentBuilder> sellerProvider;
    private final Provider productProvider;
    /**
     * Null until handleUri runs; both routing paths check SchemeUtil.isValidUri before reading
     * parameters from it.
     */
    private Uri currentUri;

    public KakaoSchemeHandler(ReferrerStore referrerStore,
                       GlobalDispatcher dispatcher,
                       Provider<CoupangDetailRemoteIntentBuilder> detailProvider,
                       Provider<SellerStoreRemoteIntentBuilder> sellerProvider,
                       Provider productProvider) {
        this.referrerStore = referrerStore;
        this.dispatcher = dispatcher;
        this.detailProvider = detailProvider;
        this.sellerProvider = sellerProvider;
        this.productProvider = productProvider;
    }

    @Override
    protected void handleUri(Uri uri) {
        currentUri = uri;
    }

    @Override
    protected void handleContext(Context context) {
        // Set before either branch, so the referrer is recorded even when the link ends up opening
        // nothing.
        referrerStore.setTrackingReferrer("/web_link");

        if (!openDetailOrSellerStore(context, currentUri)) {
            openBrandShop(context, currentUri);
        }
    }

    private String getBrandNameFromScheme(Uri uri) {
        // Uri.getQueryParameter throws UnsupportedOperationException for non-hierarchical URIs,
        // and the catch turns that into an empty string, so the caller skips the brand shop
        // instead of failing.
        try {
            return uri != null ? uri.getQueryParameter("brandName") : "";
        } catch (Exception ex) {
            return "";
        }
    }

    private String getOcIdFromScheme2(Uri uri) {
        try {
            return uri != null ? uri.getQueryParameter("ocId") : "";
        } catch (Exception ex) {
            // The uri cannot be null here, because a null uri returns through the ternary before
            // getQueryParameter can throw.
            L.d(KakaoSchemeHandler.class.getSimpleName(), " getOcIdFromScheme() - Uri  :" + uri.toString());
            L.d(KakaoSchemeHandler.class.getSimpleName(), ex);
        }
        return "";
    }

    private String getProductIdFromScheme(Uri uri) {
        try {
            return uri != null ? uri.getQueryParameter("pId") : "";
        } catch (Exception ex) {
            return "";
        }
    }

    private String getVendorIdFromScheme2(Uri uri) {
        try {
            return uri != null ? uri.getQueryParameter("vId") : "";
        } catch (Exception ex) {
            L.d(KakaoSchemeHandler.class.getSimpleName(), " getVendorIdFromScheme() - Uri  :" + uri.toString());
            L.d(KakaoSchemeHandler.class.getSimpleName(), ex);
        }
        return "";
    }

    private void openBrandShop(Context context, Uri uri) {
        if (SchemeUtil.isValidUri(uri)) {
            String brandName = getBrandNameFromScheme(uri);
            if (!StringUtil.isNotEmpty(brandName)) {
                return;
            }
            dispatcher.moveToBrandShop(context, brandName);
        }
    }

    // Returns true when the uri was handled as a travel detail, product or seller store link.
    private boolean openDetailOrSellerStore(Context context, Uri uri) {
        if (SchemeUtil.isValidUri(uri)) {
            // A travel srl takes priority, so when it is present the pId, vId and ocId parameters
            // are never read.
            String productId = SchemeUtil.getCoupangSrl(uri);
            if (StringUtil.isNotEmpty(productId)) {
                detailProvider.get()
                    .coupangSrl(productId)
                    .showCalendar(true)
                    .start(context);
                return true;
            } else if (StringUtil.isNotEmpty(getProductIdFromScheme(uri))) {
                new ProductSchemeHandler(context, productProvider)
                    .launch(context, uri);
                return true;
            } else {
                String vendorId = getVendorIdFromScheme2(uri);
                String ocId = getOcIdFromScheme2(uri);
                // Both vId and ocId must be non-empty; with vId=7 and an empty ocId the method
                // falls through to false and the brand shop is tried instead.
                if (StringUtil.areNotEmpty(new String[]{vendorId, ocId})) {
                    // When no activity can be resolved from the context, the seller store is not
                    // started, yet true is still returned, so the brand-shop fallback is skipped
                    // as well.
                    if (ActivityUtil.getActivity(context) != null) {
                        sellerProvider.get()
                            .vendorId(vendorId)
                            .outboundCenterId(ocId)
                            .sourceType("SHARE")
                            .start(context);
                    }
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
