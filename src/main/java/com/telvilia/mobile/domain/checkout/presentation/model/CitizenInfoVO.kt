package com.telvilia.mobile.domain.checkout.presentation.model

import com.telvilia.mobile.foundation.dto.VO

/**
 * Every text field defaults to an empty string, so an unfilled field reads as empty rather than
 * null. The validity map also starts empty.
 */
data class CitizenInfoVO(
    var citizenName: String = "", // 개인통관고유번호(주문자 본인)
    var citizenPhoneNumber: String = "", // 개인통관고유번호(주문자 본인)
    var citizenARCID: String = "", // 개인통관고유번호(주문자 본인)
    var foreignerName: String = "", // 외국인 주문자
    var foreignerPassport: String = "", // 외국인 주문자
    var foreignerPhoneNumber: String = "", // 외국인 주문자
    var foreignerARCID: String = "", // 외국인 주문자
    var pickupName: String = "", // 픽업 수령자 정보
    var phoneNumber: String = "", // 픽업 수령자 정보
    var citizenInfoValidMap: MutableMap<String, Boolean> = mutableMapOf(),
    var receiptTaxId: String = "", // 현금영수증 개인 정보(사업자 등록 번호)
    var receiptCompanyName: String = "", // 현금영수증 개인 정보(상호명)
    var emailAddress: String = "" // 이메일
) : VO
