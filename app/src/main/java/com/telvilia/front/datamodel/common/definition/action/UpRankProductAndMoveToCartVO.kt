/*
 * Payload for the up-rank action; every field is a nullable String except ignoreAddingIfExist,
 * which is false by default, and logging, typed Any.
 */
package com.telvilia.front.datamodel.common.definition.action

import java.io.Serializable

open class UpRankProductAndMoveToCartVO(
    var id: String? = null,
    var vendorItemId: String? = null,
    var type: String? = null,
    var validations: String? = null,
    var options: String? = null,
    var referrer: String? = null,
    var ignoreAddingIfExist: Boolean = false,
    var logging: Any? = null,
) : Serializable
