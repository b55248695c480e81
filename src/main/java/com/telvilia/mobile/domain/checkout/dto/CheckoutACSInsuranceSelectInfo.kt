package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field defaults to null, so any part left unset stays null. Only validationIconColor is a
 * val and cannot be reassigned after construction.
 */
@SubData(type = "CHECKOUT_ACS_INSURANCE_AGREEMENT")
data class CheckoutACSInsuranceSelectInfo(

    var warningBorderColor : String? = null,

    // 상단 warning title area
    var title: List<TextAttributeVO>? = null,

    // title 아래 warning 메시지 area
    var titleWarningMsg: List<TextAttributeVO>? = null,

    // 구분선 하단에 warning 메시지 area
    var warningMsg: List<TextAttributeVO>? = null,

    // warning 메시지 area에서 tooltip 정보 제공
    var tooltipsMessage: CheckoutToolTipMessage? = null,

    // 동의 체크에 대한 정보 제공
    var contentCheck: SelectContent? = null,

    var tooltipsMessageBox: MessageBoxVO? = null,

    val validationIconColor: String? = null

    ) : Data(), VO {

    /**
     * isChecked defaults to false, so the agreement starts unchecked unless it is set.
     */
    data class SelectContent(
        // 체크 유무
        var isChecked: Boolean = false,
        // 동의 , 필수 ...에 대한 정보 제공
        var content: List<TextAttributeVO>? = null,
        var clickableInfo: ClickableInfo? = null
    ) : VO, Serializable
}
