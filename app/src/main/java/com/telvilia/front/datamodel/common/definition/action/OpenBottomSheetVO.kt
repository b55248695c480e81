/*
 * Describes a bottom sheet as an optional header, footer, content and container, plus an untyped
 * logging value. Footer and content use star projections, so they accept items of any type
 * argument. Any logging value must be Serializable for the whole object to serialize.
 */
package com.telvilia.front.datamodel.common.definition.action

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.search.ContentVO
import com.telvilia.front.datamodel.common.definition.search.DefaultBottomSheetContainerVO

import java.io.Serializable

open class OpenBottomSheetVO(
    var header: HeaderVO? = null,
    var footer: DynamicComponentItemVO<*>? = null,
    var content: ContentVO<*>? = null,
    var container: DefaultBottomSheetContainerVO? = null,
    var logging: Any? = null,
) : Serializable
