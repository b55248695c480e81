package com.telvilia.front.datamodel.common.definition.rds.units

import java.io.Serializable

/**
 * Binds ImageTabItemVO to DefaultImageTabItemDataVO and passes type, data and id unchanged to its
 * constructor.
 */
open class  DefaultImageTabItemVO(
    type: String? = null,
    data: DefaultImageTabItemDataVO? = null,
    id: String? = null
): ImageTabItemVO<DefaultImageTabItemDataVO>(type, data, id), Serializable
