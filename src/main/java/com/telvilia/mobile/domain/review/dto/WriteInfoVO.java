/*
 * Response body with product, review and vendor item ids and a needsNewUI flag, on top of the
 * inherited error info. It has getters only; nothing in the class assigns the fields, so unless
 * set from elsewhere they keep 0 and false.
 */
package com.telvilia.mobile.domain.review.dto;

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
