/*
 * Declares an action that pairs an optional type string with remote-update data.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

/**
 * Passes both constructor arguments unchanged to ActionVO, typed to UpdateUWidgetWithRemoteDataVO.
 */
open class UpdateUWidgetWithRemoteDataActionVO constructor(
    type: String? = null,
    data: UpdateUWidgetWithRemoteDataVO? = null
) : ActionVO<UpdateUWidgetWithRemoteDataVO>(type, data),
    Serializable {
}
