/*
 * Carries a single checkout URL in a public field, read and written directly without accessors.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

public class GiftCardCheckOutVO implements VO {
    public String checkoutUrl;         // 구매 페이지 URL
}
