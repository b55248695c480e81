/*
 * Text inner parameters: an alignment string and a nested TextStyleParamsVO, both nullable.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class TextInnerParamsVO(
    var textAlignment: String? = null,
    var style: TextStyleParamsVO? = null,
) : LegoInnerParamsVO(), Serializable
