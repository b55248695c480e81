/*
 * Describes one benefit option with alternative title forms, logging data, an info icon, and an
 * optional footer button with its tooltip and message box.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.MessageBoxVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property has a default, so an instance can be built from partial data. Selected is the
 * only var, so the chosen state can change after construction. WowChoice and hideRadioButton
 * default to false rather than null.
 */
data class HandlebarBenefitItem(
    val type : String? = null,
    val title : List<TextAttributeVO>? = null,
    val flexBoxTitle: FlexBoxVO? = null,
    val sduiFlexBoxTitle : UDynamicLayoutVO? = null,
    val logging: LoggingVO? = null,
    var selected: Boolean? = null,
    val infoIcon : ImageVO? = null,
    val wowChoice : Boolean = false,
    val hideRadioButton: Boolean = false,
    val infoLogging: LoggingVO? = null,
    val footerButton: ContainerButtonVO? = null,
    val footerButtonTooltip : TooltipNudgeDataVO? = null,
    val messageBox : MessageBoxVO? = null
) : DTO
