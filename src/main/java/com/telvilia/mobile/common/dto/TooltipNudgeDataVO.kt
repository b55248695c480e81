/*
 * Carries the settings for showing one tooltip nudge: its content, colour, placement, timing,
 * animations, exposure strategy and logging. Every field has a default, so callers pass only what
 * differs. Placement uses the nested enums, and the optional listener receives a Context.
 */
package com.telvilia.mobile.common.dto

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

data class TooltipNudgeDataVO(
    val id: String? = null,
    val content: TooltipVO? = null,
    val tooltipColor: String? = null,
    val scrollBehavior: ScrollBehavior = ScrollBehavior.HIDE,
    val animation: TooltipAnimation? = null,
    val exposureStrategy: ExposureStrategyVO? = null,
    val exposeDuration: Long = -1,
    val exposeDelay: Long = 0,
    val sequentialAnimation: TooltipSequentialAnimation? = null,
    val onActionAfterExposureListener: ((context: Context) -> Unit)? = null,
    val gravity: Gravity = Gravity.CENTER,
    val priority: Int = -1,
    val logging: LoggingVO? = null,
    val offsetX: Int = 0,
    val offsetY: Int = 0,
    val arrowPosition: ArrowPosition? = null,
    val arrowOffset: Int? = null
): VO {
    enum class ScrollBehavior {
        HIDE, SCROLL
    }

    enum class Gravity {
        CENTER, LEFT, ALIGN_LEFT, RIGHT, ALIGN_RIGHT, TOP, ALIGN_TOP, BOTTOM, ALIGN_BOTTOM
    }

    enum class ArrowPosition {
        CENTER, LEFT, RIGHT
    }
}
