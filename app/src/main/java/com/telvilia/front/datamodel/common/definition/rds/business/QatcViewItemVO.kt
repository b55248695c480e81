/*
 * Pairs an optional action with an untyped logging value.
 */
package com.telvilia.front.datamodel.common.definition.rds.business

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import java.io.Serializable

/**
 * SquareImageViewVO reuses this type for its qatcButton field.
 */
open class QatcViewItemVO(
    var action: ActionVO<*>? = null,
    var logging: Any? = null
) : Serializable
