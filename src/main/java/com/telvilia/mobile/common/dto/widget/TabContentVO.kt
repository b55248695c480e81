/*
 * Holds one tab's products and footer in two forms, server-driven layouts and flex-box
 * equivalents; all four fields are optional and default to null.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.foundation.dto.VO

data class TabContentVO(val sduiProducts:List<UDynamicLayoutVO>? = null,val products: List<FlexBoxVO>? = null, val sduiFooter : UDynamicLayoutVO? = null, val footer : FlexBoxVO? = null) : VO
