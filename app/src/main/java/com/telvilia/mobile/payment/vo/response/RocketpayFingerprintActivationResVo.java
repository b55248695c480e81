package com.telvilia.mobile.payment.vo.response;

import com.telvilia.mobile.payment.internal.VO;

/**
 * Response whose data payload is a nested holder exposing a single touchIdKey string, alongside
 * the inherited success flag and message.
 */
public class RocketpayFingerprintActivationResVo extends RocketpayDataVo<RocketpayFingerprintActivationResVo.RocketpayFingerprintActivationRes> implements VO {

    public static class RocketpayFingerprintActivationRes implements VO {
        private String touchIdKey;

        public String getTouchIdKey() {
            return touchIdKey;
        }
    }

}
