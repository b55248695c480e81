/*
 * Holds the data for a progress display as a DTO with no logic of its own; every field has a
 * default, so an instance can be built from any subset of values.
 */
package com.telvilia.mobile.common.dto.sdp.progress

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.sdp.ProgressBarDTO
import com.telvilia.mobile.common.dto.widget.BannerInfo
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * The first five fields are var and can be reassigned after construction, which changes the equals
 * and hashCode results the data class generates; startIcon and rightArrowIcon use a different
 * ImageVO type from icon, and isDisplay is nullable while hideGnb is not.
 */
data class ProgressDTO(
    var isDisplay: Boolean? = false,
    var icon: ImageVO? = null,
    var text: List<TextAttributeVO>? = null,
    var progress: ProgressBarDTO? = null,
    var logging: LoggingVO? = null,
    val space: MarginVO? = null,
    val bannerInfo: BannerInfo? = null,
    val showingLocation: ThresholdNudgeLocation? = null,
    val extraAttributes: String? = null,
    val thresholdResidual: Long? = null,
    val flexBoxContents: FlexBoxVO? = null,
    val sduiFlexBoxContents: UDynamicLayoutVO? = null,
    val underThresholdText: List<RichTextItemVO<*>>? = null,
    val overThresholdText: List<RichTextItemVO<*>>? = null,
    val startIcon: com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO? = null,
    val rightArrowIcon: com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO? = null,
    val cartFirstGroupId: String? = null,
    val hideGnb: Boolean = false,
) : DTO
