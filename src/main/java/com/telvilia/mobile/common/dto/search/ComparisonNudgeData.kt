/*
 * Configuration for the product comparison nudge, with every field defaulted so an empty instance
 * is valid. The title can come as a flex box or as a server-driven layout. Alongside it are the
 * landing URL, the comparable category ids, the start button and the close logging.
 */
package com.telvilia.mobile.common.dto.search

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.DTO

data class ComparisonNudgeData(
    val titleFlexBox: FlexBoxVO? = null,
    val sduiTitleFlexBox: UDynamicLayoutVO? = null,
    val landingBaseUrl: String? = null,
    val maximumComparisonCount: Int = 3,
    val startCompareButton: ContainerButtonVO? = null,
    val comparableKanCategoryIds: List<Long> = emptyList(),
    val closeLogging: LoggingVO? = null,

    // 비교 닛지 상태 초기화
    val reset: Boolean = false,
) : DTO
