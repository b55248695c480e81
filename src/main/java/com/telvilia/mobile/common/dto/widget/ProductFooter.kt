package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * 상품타일 footer RDS
 */
data class ProductFooter(
    val firstButton: ContainerButtonVO? = null,
    val secondButton: ContainerButtonVO? = null,
    val style: StyleVO? = null
) : VO
