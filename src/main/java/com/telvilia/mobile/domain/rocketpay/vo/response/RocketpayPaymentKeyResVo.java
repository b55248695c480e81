/*
 * Response whose data carries a payment key as public exponent and modulus strings, both null when
 * absent.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * 로켓페이 결제 키(modulus, exponent) 응답시 매핑될 친구
 */
public class RocketpayPaymentKeyResVo extends RocketpayDataVo<RocketpayPaymentKeyResVo.RocketpayPaymentKeyRes> implements VO {
    public static class RocketpayPaymentKeyRes implements VO {
        public String exponent;
        public String modulus;
    }
}
