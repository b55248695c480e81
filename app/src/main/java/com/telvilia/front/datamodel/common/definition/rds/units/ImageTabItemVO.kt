/*
 * Same three fields as FillTabItemVO: a type string, a payload of type T, and an id.
 */
package com.telvilia.front.datamodel.common.definition.rds.units

import java.io.Serializable

open class ImageTabItemVO<T>(
    var type: String? = null,
    var data: T? = null,
    var id: String? = null
) : Serializable
