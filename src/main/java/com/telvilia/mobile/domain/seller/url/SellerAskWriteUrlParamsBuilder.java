/*
 * Builds the relative inquiry path for one vendor item of a product. applyDto copies both ids from
 * a UrlParamsSellerAskDTO, and buildUrl returns the same path that buildQuery makes.
 */
package com.telvilia.mobile.domain.seller.url;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilder;
import com.telvilia.mobile.domain.seller.dto.UrlParamsSellerAskDTO;

public class SellerAskWriteUrlParamsBuilder extends UrlParamsBuilder {
    private String productId;
    private String vendorItemId;

    @Override
    public String buildUrl() {
        return buildQuery().toString();
    }

    @Override
    public StringBuilder buildQuery() {
        StringBuilder path = new StringBuilder();

        // For product 10 and vendor item 20 this gives /v3/products/10/vendor-items/20/inquiries;
        // an id that is still null is written as null by String.format.
        path.append(String.format("/v3/products/%s/vendor-items/%s/inquiries", productId, vendorItemId));

        return path;
    }

    /**
     * A null dto leaves the previously applied ids in place.
     */
    public void applyDto(UrlParamsSellerAskDTO dto) {
        if(dto != null) {
            this.productId = dto.getProductId();
            this.vendorItemId = dto.getVendorItemId();
        }
    }
}
