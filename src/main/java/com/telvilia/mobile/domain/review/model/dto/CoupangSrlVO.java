/*
 * Carries three long ids from a response, with error details inherited from JsonReviewErrorInfoVO;
 * it has getters only, so each id reads as 0 unless set by other means.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.foundation.dto.DTO;

public class CoupangSrlVO extends JsonReviewErrorInfoVO implements DTO {
    private long coupangSrl;
    private long productId;
    private long vendorItemPackageId;

    public long getCoupangSrl() {
        return coupangSrl;
    }

    public long getProductId() {
        return productId;
    }

    public long getVendorItemPackageId() {
        return vendorItemPackageId;
    }
}
