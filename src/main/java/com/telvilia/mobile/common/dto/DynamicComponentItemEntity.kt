/*
 * Wraps a dynamic component item as a common list entry, which always reports the
 * dynamic-component view type and no logging data.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class DynamicComponentItemEntity(
    val data: DynamicComponentItemVO<*>,
    val rdsExtensionServiceProvider: RdsExtensionServiceProvider? = RdsExtensionServiceProvider.getInstance(),
) : CommonListEntity {
    override fun getCommonViewType(): CommonViewType = CommonViewType.DYNAMIC_COMPONENT_ENTITY

    override fun getLoggingVO(): LoggingVO? = null
}
