/*
 * Banner section tagged with SubData type CHECKOUT_BANNER, holding a CheckoutImageInfo image and a
 * scale flag as public mutable fields.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.annotation.common.SubData;
import com.telvilia.mobile.foundation.dto.VO;

@SubData(type = "CHECKOUT_BANNER")
public class CheckoutBanner extends Data implements VO {
    public CheckoutImageInfo image;
    public boolean scale;

    public CheckoutBanner() {
    }
}
