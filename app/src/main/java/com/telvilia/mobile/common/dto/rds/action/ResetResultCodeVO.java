package com.telvilia.mobile.common.dto.rds.action;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * 결과코드 초기화 Action 의 데이터
 */
public final class ResetResultCodeVO implements VO {
}
