/*
 * Turns a brand shop deep link into the product list screen. handleUri stores the brandName,
 * service, sourceType, category_id and fallbackKeyword query parameters. handleContext feeds them
 * to the product list intent builder and starts it. The service value becomes the section's base
 * filter, which only takes effect after setBrandName has created a section.
 */
package com.telvilia.mobile.domain.brandshop.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;

public class BrandshopSchemeHandler extends SchemeAction {
    public BrandshopSchemeHandler(){
    }

    private String brandName;
    private String service;
    private String sourceType;
    private String categoryId;
    private String fallbackKeyword;

    @Override
    protected void handleUri(Uri aUri) {
        brandName = aUri.getQueryParameter("brandName");
        service = aUri.getQueryParameter("service");
        sourceType = aUri.getQueryParameter("sourceType");
        // Unlike the camel-case names of the other parameters, the category id is read under the
        // builder's extra key 'category_id'.
        categoryId = aUri.getQueryParameter(BrandShopProductListRemoteIntentBuilder.KEY_CATEGORY_ID);
        fallbackKeyword = aUri.getQueryParameter("fallbackKeyword");
    }

    @Override
    protected void handleContext(Context context) {
        BrandShopProductListRemoteIntentBuilder.newBuilder().setBrandName(brandName).setBaseFilter(service).setSourceType(sourceType).setCategoryId(categoryId).setFallbackKeyword(fallbackKeyword)
                .start(context);
    }

    @Override
    public boolean accepts(Uri aUri) {
        return true;
    }
}
