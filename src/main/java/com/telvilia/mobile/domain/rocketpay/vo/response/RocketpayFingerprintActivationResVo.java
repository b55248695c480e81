/*
 * Response whose data carries a touchIdKey string after fingerprint activation; the getter returns
 * null when the payload omits the key.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

import com.telvilia.mobile.foundation.dto.VO;

public class RocketpayFingerprintActivationResVo extends RocketpayDataVo<RocketpayFingerprintActivationResVo.RocketpayFingerprintActivationRes>
    implements VO {
    public static class RocketpayFingerprintActivationRes implements VO {
        private String touchIdKey;

        public String getTouchIdKey() {
            return touchIdKey;
        }
    }
}
