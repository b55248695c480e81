package com.telvilia.mobile.common.dto.rds

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * combination text view.
 */
data class KeyAttributeVO(
        val name: TextAttributeVO?,
        val value: TextAttributeVO?,
        val separator: TextAttributeVO?,
        val linebreak: Boolean?,
        val valueTagStyle : RdsComponentVO?
) : VO
