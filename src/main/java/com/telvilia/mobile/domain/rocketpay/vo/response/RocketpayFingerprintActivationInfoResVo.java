/*
 * Response whose data reports, through isAvailable, whether fingerprint activation is available;
 * the flag is false when the payload omits it.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

import com.telvilia.mobile.foundation.dto.VO;

public class RocketpayFingerprintActivationInfoResVo extends RocketpayDataVo<RocketpayFingerprintActivationInfoResVo.RocketpayFingerprintActivationRes> implements VO {
    public static class RocketpayFingerprintActivationRes implements VO {
        private boolean available;

        public boolean isAvailable() {
            return available;
        }
    }
}
