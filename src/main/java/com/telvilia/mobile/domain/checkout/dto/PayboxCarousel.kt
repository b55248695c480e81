/*
 * Describes a paybox carousel with flex box items, server-driven layout items, a selected position
 * and logging data.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * selectedIndex defaults to null rather than zero, so "no selection given" stays distinct from the
 * first item.
 */
data class PayboxCarousel(val content: List<FlexBoxVO>? = null,
                          val sduiContent: List<UDynamicLayoutVO>? = null,
                          val selectedIndex: Int? = null,
                          val logging: LoggingVO? = null) : VO
