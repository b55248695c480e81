/*
 * Passes type and config straight to ListDividerVO, with SimpleDividerVO as its config type.
 */
package com.telvilia.front.datamodel.common.definition.rds.misc

import java.io.Serializable

open class SimpleDividerListDividerVO(
    type: String? = null,
    config: SimpleDividerVO? = null
): ListDividerVO<SimpleDividerVO>(type, config), Serializable
