package com.telvilia.front.datamodel.common.definition.rds.units

import java.io.Serializable

/**
 * Fixes the data type of the generic fill tab item to DefaultFillTabItemDataVO and forwards type,
 * data and id to the superclass.
 */
open class  DefaultFillTabItemVO(
    type: String? = null,
    data: DefaultFillTabItemDataVO? = null,
    id: String? = null
): FillTabItemVO<DefaultFillTabItemDataVO>(type, data, id), Serializable
