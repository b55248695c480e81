/*
 * An action whose payload is an UpdateProductEntityDataMapVO, forwarded with its type to
 * ActionVO's constructor.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class UpdateProductEntityDataMapActionVO(
    type: String? = null,
    data: UpdateProductEntityDataMapVO? = null,
) : ActionVO<UpdateProductEntityDataMapVO>(type, data), Serializable
