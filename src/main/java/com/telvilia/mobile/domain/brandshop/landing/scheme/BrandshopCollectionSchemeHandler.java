/*
 * Turns a collection deep link into a screen launch. handleUri URL-decodes the codeId, type and
 * componentId query parameters into fields, and handleContext passes them to the collection pager
 * intent builder and starts it. handleUri has to run first, otherwise the builder receives nulls.
 */
package com.telvilia.mobile.domain.brandshop.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopCollectionViewPagerRemoteIntentBuilder;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class BrandshopCollectionSchemeHandler extends SchemeAction {
    public BrandshopCollectionSchemeHandler(){
    }

    private String codeId;
    private String componentId;
    private String type;

    @Override
    protected void handleUri(Uri aUri) {
        codeId = UrlUtil.decodeUrl(aUri.getQueryParameter(BrandShopCollectionViewPagerRemoteIntentBuilder.KEY_CODE_ID));
        type = UrlUtil.decodeUrl(aUri.getQueryParameter(BrandShopCollectionViewPagerRemoteIntentBuilder.KEY_TYPE));
        componentId = UrlUtil.decodeUrl(aUri.getQueryParameter(BrandShopCollectionViewPagerRemoteIntentBuilder.COMPONENT_ID));
    }

    @Override
    protected void handleContext(Context context) {
        BrandShopCollectionViewPagerRemoteIntentBuilder.newBuilder().setCodeId(codeId).setType(type).setComponentId(componentId).start(context);
    }

    /**
     * No filtering: every URI offered is accepted.
     */
    @Override
    public boolean accepts(Uri aUri) {
        return true;
    }
}
