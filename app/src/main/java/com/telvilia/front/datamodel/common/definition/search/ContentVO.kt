/*
 * Pairs a type string with a data payload of generic type T.
 */
package com.telvilia.front.datamodel.common.definition.search

import java.io.Serializable

open class ContentVO<T>(
    var type: String? = null,
    var data: T? = null
) : Serializable {

}
