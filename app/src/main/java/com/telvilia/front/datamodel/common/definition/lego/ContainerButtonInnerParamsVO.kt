/*
 * Inner parameters for a container button piece, holding one optional style.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class ContainerButtonInnerParamsVO(
    var style: ContainerButtonStyleParamsVO? = null
): LegoInnerParamsVO(), Serializable
