/*
 * Opens a promotion deal list. handleUri copies five query parameters and the Uri into fields.
 * handleContext then lets the traffic interceptor claim the Uri first, and opens the list through
 * DealListIntentHandler only if the interceptor declines.
 */
package com.telvilia.mobile.business.ecommerce.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.mlp.interfaces.module.MlpGoldBoxTrafficInterceptor;

import javax.inject.Provider;

public class PromotionSchemeHandler extends SchemeAction {
    private String promotionId;
    private String listViewType;
    private String listPageType;
    private String campaignId;
    private String sourceType;
    private Uri uri;

    /**
     * Package-private so the members injector in this package can assign it after construction; it
     * has to be set before handleContext runs.
     */
    Provider<MlpGoldBoxTrafficInterceptor> trafficInterceptorProvider;

    @Override
    protected void handleUri(Uri uri) {
        // Expects a non-null uri; absent parameters are stored as null and passed on unchanged.
        promotionId = uri.getQueryParameter("promotionId");
        listViewType = uri.getQueryParameter("listViewType");
        listPageType = uri.getQueryParameter("listPageType");
        campaignId = uri.getQueryParameter("campaignId");
        sourceType = uri.getQueryParameter("sourceType");
        this.uri = uri;
    }

    @Override
    protected void handleContext(Context context) {
        if (trafficInterceptorProvider.get().intercept(context, uri)) {
            return;
        }
        DealListIntentHandler.openPromotionList(context, promotionId, listViewType, listPageType, campaignId, sourceType, isOrganic());
    }

    @Override
    public boolean accepts(Uri uri) {
        return true;
    }
}
