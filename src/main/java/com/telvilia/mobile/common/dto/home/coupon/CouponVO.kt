/*
 * Holds one coupon's display data: its contents as a flex-box layout and as a dynamic layout, a
 * link, a view-products button, logging, price text and a container button. Every field is
 * nullable but has no default value, so each must be passed, null where absent.
 */
package com.telvilia.mobile.common.dto.home.coupon

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.TextButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.foundation.dto.VO

data class CouponVO(
        val contents: FlexBoxVO?,
        val sduiContents: UDynamicLayoutVO?,
        val link: LinkUrlVO?,
        val viewProducts: TextButtonVO?,
        val logging: LoggingVO?,
        val priceText: List<RichTextItemVO<*>>?,
        val containerButton: ContainerButtonVO?,
) : VO
