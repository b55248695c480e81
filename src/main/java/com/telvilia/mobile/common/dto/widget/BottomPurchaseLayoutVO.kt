package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Bottom 구매 버튼 영역 VO
 */
data class BottomPurchaseLayoutVO(
        val addToCartButton: ContainerButtonVO? = null,
        val viewType: String? = null,
        val disabledCartButtonText: List<RichTextItemVO<*>>? = null
) : VO, Serializable
