/*
 * Wraps a single ProductInfoVO, stored unchanged and returned by getProductInfo, with no null
 * check.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.adapter;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductInfoVO;

public final class BundleAttributeProductInfo {
    private final ProductInfoVO productInfo;

    public BundleAttributeProductInfo(ProductInfoVO productInfo) {
        this.productInfo = productInfo;
    }

    public final ProductInfoVO getProductInfo() {
        return productInfo;
    }
}
