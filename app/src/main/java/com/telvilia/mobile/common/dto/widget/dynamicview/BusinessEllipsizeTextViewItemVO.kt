package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Dynamic configuration parts에서 businessEllipsizaeText type에서 요청하는 vo
 */
class BusinessEllipsizeTextViewItemVO(
        id: String? = null,
        data: BusinessEllipsizeTextVO? = null,
        key: String? = null,
        style: DynamicViewItemStyleVO? = null)
    : DynamicComponentItemVO<BusinessEllipsizeTextVO>(id, data, key, style), VO
