/*
 * Maps a password-check response. Its data object carries a secure token, the current password
 * fail count and the fail threshold, all read through getters with no setters. Counts missing from
 * the payload default to 0.
 */
package com.telvilia.mobile.domain.rocketpay.vo.response;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * 로켓페이 비밀번호 확인 응답시 매핑될 친구
 */
public class RocketpayPasswordCheckResVo extends RocketpayDataVo<RocketpayPasswordCheckResVo.RocketpayPasswordCheckRes> implements VO {
    public static class RocketpayPasswordCheckRes implements VO {
        private String secureToken;
        private int passwordFailCount;          // 비밀번호 실패 카운트
        private int passwordFailCountThreshold; // 비밀번호 실패 임계치

        public int getPasswordFailCount() {
            return passwordFailCount;
        }

        public int getPasswordFailCountThreshold() {
            return passwordFailCountThreshold;
        }

        public String getSecureToken() {
            return secureToken;
        }
    }
}
