/*
 * Text button inner parameters, holding only an optional TextButtonStyleParamsVO.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class TextButtonInnerParamsVO(
    var style: TextButtonStyleParamsVO? = null,
) : LegoInnerParamsVO(), Serializable
