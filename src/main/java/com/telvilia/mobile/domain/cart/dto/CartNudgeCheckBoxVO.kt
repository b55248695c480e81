/*
 * Value object with the display data for a cart nudge row: background colour, styled title and
 * value texts, a check box nudge and logging.
 */
package com.telvilia.mobile.domain.cart.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CheckBoxNudgeVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * No field has a default, so every one, even when null, must be passed when the object is built.
 */
data class CartNudgeCheckBoxVO(
    val logging: LoggingVO?,
    /**
     * 배경색
     */
    val backgroundColor: String?,

    /**
     * 제목 이름
     */
    val titleName: List<TextAttributeVO>?,

    /**
     * 값
     */
    val value: List<TextAttributeVO>?,

    /**
     * 넛지 체크박스
     */
    val checkBoxNudge: CheckBoxNudgeVO?
): VO
