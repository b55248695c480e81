/*
 * Groups a product unit's style name, untyped metadata and logging, nested UI state, action and
 * components into one open, serializable holder whose properties are all nullable and default to
 * null.
 */
package com.telvilia.front.datamodel.common.definition.rds.productunit

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import java.io.Serializable

/**
 * groupList and groupMap hold the same element type, but nothing in this class keeps them in step,
 * so code that edits one must also update the other.
 */
open class  ProductUnitDataVO(
    var productUnitStyle: String? = null,
    var metaData: Map<String, Any>? = null,
    var uiState: ProductUnitUiStateVO? = null,
    var logging: Any? = null,
    var action: ActionVO<*>? = null,
    var layoutId: String? = null,
    var groupList: List<DynamicComponentItemVO<*>>? = null,
    var groupMap: Map<String, DynamicComponentItemVO<*>>? = null
): Serializable
