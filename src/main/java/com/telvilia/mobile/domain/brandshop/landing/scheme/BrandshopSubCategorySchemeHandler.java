/*
 * Turns a sub category deep link into the product list screen on its sub category page. handleUri
 * URL-decodes brandName, imageUrl and category_id, keeps title as the Uri returns it, and reads
 * newNavigation as a boolean. handleContext sets the page type before setSubCategory and then
 * starts the builder.
 */
package com.telvilia.mobile.domain.brandshop.landing.scheme;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.common.landing.scheme.SchemeAction;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.foundation.util.UrlUtil;

public class BrandshopSubCategorySchemeHandler extends SchemeAction {
    public BrandshopSubCategorySchemeHandler(){
    }

    private String brandName;
    private String imageUrl;
    private String categoryId;
    private String title;
    private boolean newNavigation;

    @Override
    protected void handleUri(Uri aUri) {
        brandName = UrlUtil.decodeUrl(aUri.getQueryParameter("brandName"));
        imageUrl = UrlUtil.decodeUrl(aUri.getQueryParameter("imageUrl"));
        categoryId = UrlUtil.decodeUrl(aUri.getQueryParameter(BrandShopProductListRemoteIntentBuilder.KEY_CATEGORY_ID));
        title = aUri.getQueryParameter("title");
        // An absent parameter gives false; Android also treats 'false' and '0' (ignoring case) as
        // false and any other value as true.
        newNavigation = aUri.getBooleanQueryParameter("newNavigation", false);
    }

    @Override
    protected void handleContext(Context context) {
        // category_id is passed as setSubCategory's componentId, so it fills the {componentId}
        // placeholder and becomes the section id; imageUrl becomes the image category request URI.
        BrandShopProductListRemoteIntentBuilder.newBuilder().setPageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY).setSubCategory(brandName, categoryId, imageUrl, title).setNewNavigation(newNavigation)
                .start(context);
    }

    @Override
    public boolean accepts(Uri aUri) {
        return true;
    }
}
