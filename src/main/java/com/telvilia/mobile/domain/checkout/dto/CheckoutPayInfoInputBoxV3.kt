/*
 * A serializable checkout sub-component that carries display data for a pay-info input box. It
 * holds text attribute lists for the title, the input field with and without a prefix, the
 * currency mark and the remaining-limit info, along with full-use and no-use button texts, a
 * common button, a tooltip, per-side padding, an icon and a business alert popup. Every property
 * is either nullable with a null default or a Boolean with a default, so an instance can be built
 * with no arguments.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.annotation.common.SubData
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Unless set, isUseAll is false, isInputBoxEnable is true and the paddings are null; as a data
 * class, its equals and copy cover all seventeen constructor properties.
 */
@SubData(type = "CHECKOUT_PAYINFO_INPUT_BOX_V3")
data class CheckoutPayInfoInputBoxV3(
    val titleName: List<TextAttributeVO>? = null,          //텍스트 타이틀
    val inputBox: List<TextAttributeVO>? = null,           //텍스트 인풋창
    val inputBoxPre: List<TextAttributeVO>? = null,        //텍스트 인풋창 (프리픽스 기호 포함)
    val currencyUnit: List<TextAttributeVO>? = null,       //화폐 기호
    val remainInfo: List<TextAttributeVO>? = null,         //최대 사용가능 정보
    val commonBtn: CheckoutCommonButton? = null,                      //공통 버튼스타일
    val fullUsePointButtonText: List<RichTextItemVO<*>>? = null,
    val notUsePointButtonText: List<RichTextItemVO<*>>? = null,
    val isUseAll: Boolean = false,
    val isInputBoxEnable: Boolean = true,
    val tooltip: TooltipVO? = null,                                      //툴팁 정보
    val leftPadding: Int? = null,
    val topPadding: Int? = null,
    val rightPadding: Int? = null,
    val bottomPadding: Int? = null,
    val icon : ImageVO? = null,
    val businessAlert: PopupDataVO? = null
) : CheckoutSubData(), VO, Serializable
