package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider

class DynamicComponentItemEntity(
    val data: DynamicComponentItemVO<*>,
    val rdsExtensionServiceProvider: RdsExtensionServiceProvider? = RdsExtensionServiceProvider.obtain(),
) : CommonListEntity {
    override val commonViewType: CommonViewType
        get() = CommonViewType.DYNAMIC_COMPONENT_ENTITY

    /**
     * These entities never carry logging data.
     */
    override val loggingVO: LoggingVO? = null
}
