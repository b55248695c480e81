/*
 * Tag inner params that carry one optional TagStyleParamsVO, which is null by default and can be
 * reassigned through its var.
 */
package com.telvilia.front.datamodel.common.definition.lego

import java.io.Serializable

open class TagInnerParamsVO(
    var style: TagStyleParamsVO? = null
) : LegoInnerParamsVO(), Serializable
