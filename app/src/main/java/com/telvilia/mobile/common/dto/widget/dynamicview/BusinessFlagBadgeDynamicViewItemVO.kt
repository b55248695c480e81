/*
 * Wraps a FlagBadgeVO as the payload of a dynamic view item and passes id, data, key and style to
 * DynamicComponentItemVO.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.front.datamodel.common.definition.rds.parts.FlagBadgeVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Also implements Serializable. Every argument defaults to null, so an instance built without
 * arguments carries no badge.
 */
class BusinessFlagBadgeDynamicViewItemVO(
        id: String? = null,
        data: FlagBadgeVO? = null,
        key: String? = null,
        style: DynamicViewItemStyleVO? = null)
    : DynamicComponentItemVO<FlagBadgeVO>(id, data, key, style), Serializable, VO
