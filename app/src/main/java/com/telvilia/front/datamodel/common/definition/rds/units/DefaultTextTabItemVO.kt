/*
 * Fixes the data type of a TextTabItemVO to DefaultTextTabItemDataVO and passes type, data and id
 * straight through.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import java.io.Serializable

open class DefaultTextTabItemVO
constructor(type: String? = null, data: DefaultTextTabItemDataVO? = null, id: String? = null) :
    TextTabItemVO<DefaultTextTabItemDataVO>(
        type, data, id
    ), Serializable
