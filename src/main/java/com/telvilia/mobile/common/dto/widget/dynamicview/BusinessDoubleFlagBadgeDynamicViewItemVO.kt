/*
 * Wraps a BusinessDoubleFlagBadgeVO as a dynamic view item. It passes id, data and key to
 * DynamicComponentItemVO and takes no style, exposure or layout arguments.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.mobile.common.dto.badge.BusinessDoubleFlagBadgeVO
import com.telvilia.mobile.foundation.dto.VO

class BusinessDoubleFlagBadgeDynamicViewItemVO(
        id: String? = null,
        data: BusinessDoubleFlagBadgeVO? = null,
        key: String? = null)
    : DynamicComponentItemVO<BusinessDoubleFlagBadgeVO>(id, data, key), VO
