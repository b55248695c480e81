/*
 * Wraps a single VendorVO so it can be carried as a VO, with a plain getter and setter and no null
 * checks.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.VendorVO;
import com.telvilia.mobile.foundation.dto.VO;

public class VendorInfoVO implements VO {
    private VendorVO vendor;

    public VendorVO getVendor() {
        return vendor;
    }

    public void setVendor(VendorVO vendor) {
        this.vendor = vendor;
    }
}
