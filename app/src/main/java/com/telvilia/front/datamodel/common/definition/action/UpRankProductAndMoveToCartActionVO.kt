/*
 * An action whose payload is an UpRankProductAndMoveToCartVO, forwarded with its type to
 * ActionVO's constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class UpRankProductAndMoveToCartActionVO(
    type: String? = null,
    data: UpRankProductAndMoveToCartVO? = null,
) : ActionVO<UpRankProductAndMoveToCartVO>(type, data), Serializable
