package com.telvilia.mobile.domain.rocketpay.vo.response;

import com.telvilia.mobile.domain.rocketpay.vo.data.RocketpayPasswordCount;
import com.telvilia.mobile.foundation.dto.DTO;

/**
 * 로켓페이 비밀번호 실패 횟수 응답
 */
public class RocketpayPasswordFailedCountResVo extends RocketpayDataVo<RocketpayPasswordCount> implements DTO {
}
