/*
 * Holds one page of brands inside a paged brand directory, and both its brands and its logging are
 * non-null. It reports view type NONE and takes its divider from the shared helper.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.CommonListEntityDividers
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.BrandVO
import com.telvilia.mobile.foundation.dto.VO

data class BrandPageEntity(
    val brands: List<BrandVO>,
    val logging: LoggingVO
) : CommonListEntity, VO {

    override fun getLoggingVO(): LoggingVO? = logging

    override fun getCommonViewType(): CommonViewType = CommonViewType.NONE

    override fun getDividerVO(): DividerVO = CommonListEntityDividers.divider(this)
}
