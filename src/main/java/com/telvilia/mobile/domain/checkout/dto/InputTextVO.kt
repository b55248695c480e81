/*
 * Describes a text input field: placeholder, current value, label, length limit, validation regex,
 * keyboard type and error message.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO

data class InputTextVO(
    val placeHolder: List<TextAttributeVO>?,
    val value: List<TextAttributeVO>?,
    val maxCount: Int?,
    val valid: Boolean?,
    val type: String?,
    val regex: String?,
    val hideTextCount: Boolean?,
    val errorMessage: ErrorMessageVO?,
    val keyboardType: String?,
    var showErrorTip: Boolean? = null,
    val label: List<TextAttributeVO>?
) : VO
