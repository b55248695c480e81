/*
 * Builds the product page link that a share points to. The setters store up to four ids, buildUrl
 * assembles them into one URL, and toUrl returns that URL as a String. Each id is optional, and an
 * empty one is left out.
 */
package com.telvilia.mobile.domain.sdp.common.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class ProductSharePageUrlParamsBuilder extends UrlParamsBuilder {
    private String productId;
    private String itemId;
    private String vendorItemPackageId;
    private String vendorItemId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public String toUrl() {
        return buildUrl().toString();
    }

    public StringBuilder buildUrl() {
        StringBuilder builder = new StringBuilder();
        builder.append("https://www.shop.example");
        builder.append("/vp/products/");
        // With no productId the path ends right after /vp/products/.
        if (StringUtil.isNotEmpty(this.productId)) {
            builder.append(this.productId);
        }
        builder.append("?");
        // sourceType=share always comes first, which lets every optional parameter below start
        // with &.
        builder.append("sourceType=share");
        if (StringUtil.isNotEmpty(this.itemId)) {
            builder.append("&itemId=");
            builder.append(this.itemId);
        }
        if (StringUtil.isNotEmpty(this.vendorItemPackageId)) {
            builder.append("&vendorItemPackageId=");
            builder.append(this.vendorItemPackageId);
        }
        if (StringUtil.isNotEmpty(this.vendorItemId)) {
            builder.append("&vendorItemId=");
            builder.append(this.vendorItemId);
        }
        return builder;
    }
}
