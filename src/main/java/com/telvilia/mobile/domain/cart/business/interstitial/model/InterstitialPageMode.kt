package com.telvilia.mobile.domain.cart.business.interstitial.model

/**
 *  페이지 모드
 *
 */

enum class InterstitialPageMode(value:String) {

    /**
     *  장바구니, 해당 업체구매금액 < 최소구매금액
     */
    UNDER_THRESHOLD_CHECKOUT("UNDER_THRESHOLD_CHECKOUT"),

    /**
     *  상품상세, 구매금액 < 최소구매금액
     */
    UNDER_THRESHOLD_DIRECT_BUY("UNDER_THRESHOLD_DIRECT_BUY"),

    /**
     *  모든 경우
     */
    NORMAL("CHECKOUT")

    ;


    companion object {

        fun fromValue(value: String?): InterstitialPageMode {
            // Only known constant names map to themselves; anything else falls back to NORMAL
            if (UNDER_THRESHOLD_CHECKOUT.name == value ||
                UNDER_THRESHOLD_DIRECT_BUY.name == value ||
                NORMAL.name == value)
                // Reached only when value equals a constant name, so it is non-null here and
                // valueOf cannot throw.
                return InterstitialPageMode.valueOf(value!!)

            // Null, unknown strings and "CHECKOUT" all land here, because matching uses constant
            // names, not constructor strings.
            return NORMAL
        }
    }
}
