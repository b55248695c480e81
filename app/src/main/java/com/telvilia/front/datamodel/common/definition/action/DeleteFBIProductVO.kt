/*
 * Holds a delete URL, untyped delete data and untyped logging, all nullable.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class DeleteFBIProductVO(
        var deleteProductUrl: String? = null,
        var deleteProductData: Any? = null,
        var logging: Any? = null) : Serializable
