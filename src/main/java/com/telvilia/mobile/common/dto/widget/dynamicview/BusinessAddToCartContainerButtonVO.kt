/*
 * Holds a container button with separate backgrounds for the enabled and disabled states, plus
 * untyped logging data.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Only logging is a var, so it can be reassigned after construction, and data-class equality still
 * includes it.
 */
data class BusinessAddToCartContainerButtonVO(
    val containerButton: ContainerButtonVO? = null,
    val enableBackground: BackgroundVO? = null,
    val disableBackground: BackgroundVO? = null,
    var logging: Any? = null
) : VO
