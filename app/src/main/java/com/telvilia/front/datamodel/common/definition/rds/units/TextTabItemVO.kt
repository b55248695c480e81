/*
 * Holds one tab entry: a type string, an id and data of generic type T.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import java.io.Serializable

open class TextTabItemVO<T>(
    var type: String? = null,
    var data: T? = null,
    var id: String? = null
) : Serializable
