/*
 * Banner block with a scale flag and an image, both public fields.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class CheckoutBanner extends Data implements VO {
    public boolean scale;
    public CheckoutImageInfo image;
}
