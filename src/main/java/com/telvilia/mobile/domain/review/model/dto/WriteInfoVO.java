/*
 * Carries the product, review and vendor item ids plus a needsNewUI flag. It inherits
 * JsonReviewErrorInfoVO and has getters only.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

public class WriteInfoVO extends JsonReviewErrorInfoVO implements VO {
    private long productId;

    private long reviewId;

    private long vendorItemId;

    private boolean needsNewUI;

    public long getProductId() {
        return productId;
    }

    public long getReviewId() {
        return reviewId;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public boolean isNeedsNewUI() {
        return needsNewUI;
    }
}
