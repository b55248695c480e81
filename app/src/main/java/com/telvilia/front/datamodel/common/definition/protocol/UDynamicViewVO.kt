/*
 * Serializable record for one dynamic view: an id, a type string, a string-keyed content map of
 * component items of any type argument, and an optional extra record. All fields are nullable and
 * start null.
 */
package com.telvilia.front.datamodel.common.definition.protocol

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import java.io.Serializable

open class UDynamicViewVO(
    var id: String? = null,
    var dynamicViewType: String? = null,
    var content: Map<String, DynamicComponentItemVO<*>>? = null,
    var extra: UDynamicViewsExtraVO? = null
) : Serializable
