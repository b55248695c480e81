/*
 * A list entity that only supplies a margin and an optional divider. It reports the
 * headless-widget view type and no logging data.
 */
package com.telvilia.mobile.domain.mlp.entity

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Both fields have defaults, so MlpBottomDividerEntity() has zero margin and returns null from
 * getDividerVO.
 */
data class MlpBottomDividerEntity(
    val margin: Int = 0,
    val divider: DividerVO? = null
) : CommonListEntity, VO {
    override fun getCommonViewType(): CommonViewType = CommonViewType.MLP_HEADLESS_WIDGET

    override fun getLoggingVO(): LoggingVO? = null

    override fun getDividerVO(): DividerVO? = divider
}
