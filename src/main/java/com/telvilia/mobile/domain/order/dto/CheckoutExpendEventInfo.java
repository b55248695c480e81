/*
 * Names the events for expanding and folding; CheckoutCommonButton holds one as
 * expendBtnEventInfo.
 */
package com.telvilia.mobile.domain.order.dto;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * 체크아웃 확장 버튼 이벤트
 */
public class CheckoutExpendEventInfo implements VO {
    public String expendEvent;
    public String foldEvent;
}
