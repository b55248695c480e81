/*
 * Bundles the optional parts of a flex box refresh: the layouts, timing values, tooltip and logo
 * data, each left null when absent.
 */
package com.telvilia.mobile.domain.notification.interfaces.model

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO

data class RefreshFlexBoxVO constructor(
        val flexBox: FlexBoxVO? = null,
        val sduiFlexBox: UDynamicLayoutVO? = null,
        @Deprecated("Not being returned in BE") val refreshFlexBox: FlexBoxVO? = null,
        val cutoffTime: Long? = null,
        val needRefreshTime: Long? = null,
        val tooltip: TooltipNudgeDataVO? = null,
        val imageLogoPosition: ImageLogoPosition? = null,
        val imageLogoLogging: LoggingVO? = null,
        val createTime: Long = SystemClockProvider.now()
) : VO
