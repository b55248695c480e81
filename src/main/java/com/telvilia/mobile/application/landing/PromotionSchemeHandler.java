/*
 * parseUri reads promotionId, listViewType, listPageType, campaignId and sourceType from the link.
 * execute hands them to DealListIntentHandler.openPromotionProductList, which builds the promotion
 * list URL or falls back to a section lookup.
 */
package com.telvilia.mobile.application.landing;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;

public class PromotionSchemeHandler extends SchemeAction {

    private String promotionId;
    private String listViewType;
    private String listPageType;
    private String campaignId;
    private String sourceType;

    @Override
    protected void parseUri(@NonNull final Uri uri) {
        this.promotionId = uri.getQueryParameter("promotionId");
        this.listViewType = uri.getQueryParameter("listViewType");
        this.listPageType = uri.getQueryParameter("listPageType");
        this.campaignId = uri.getQueryParameter("campaignId");
        this.sourceType = uri.getQueryParameter("sourceType");
    }

    @Override
    protected void execute(final Context context) {
        DealListIntentHandler.openPromotionProductList(context, promotionId, listViewType, listPageType, campaignId, sourceType);
    }

    @Override
    public boolean isValid(@NonNull final Uri uri) {
        // Accepts every URI; an empty promotionId simply opens nothing in execute.
        return true;
    }
}
