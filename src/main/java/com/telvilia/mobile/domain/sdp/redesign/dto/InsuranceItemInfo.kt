package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * 추가보험 item. 한 개의 item 에 대한 pdp 화면에 보여지는 정보 + 추가보험 선택 정보 레이아웃
 * */
data class InsuranceItemInfo(
    val atfItemInfo: AdditionalInsuranceOptionATFLayoutVO?,
    val popup: InsurancePopupInfo?
): DTO
