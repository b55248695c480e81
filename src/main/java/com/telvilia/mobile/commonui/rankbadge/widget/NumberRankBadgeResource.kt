/*
 * Turns a nullable number rank badge DTO into a prebuilt description of a badge image and applies
 * that description to an ImageView. fromDto selects an entry from one of two 25-entry lists by its
 * one-based number, and falls back to a shared empty resource when data is missing, the number is
 * out of range or the type has no artwork. applyTo hides the view unless the resource's type is
 * among the caller's visible types; otherwise it sets the drawable, pixel size, translation and
 * alpha. The dimmed list is derived from the compliance list, so both share drawables, sizes and
 * offsets.
 */
package com.telvilia.mobile.commonui.rankbadge.widget

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.telvilia.mobile.common.dto.widget.NumberRankBadgeDto
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.util.disarmClipping
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.OffsetDp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.density
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * The constructor is private, so callers get instances through fromDto or the companion
 * properties.
 */
internal data class NumberRankBadgeResource private constructor(
        val type: NumberRankBadgeDto.Type,
        @DrawableRes val drawableRes: Int,
        val width: Dp,
        val height: Dp,
        val offsetX: OffsetDp,
        val offsetY: OffsetDp,
        val alpha: Float
) {

    /**
     * False for the empty resource; true for every compliance entry, since each is shifted by -5.5
     * dp on the Y axis.
     */
    fun hasOffset() = offsetX != OffsetDp(0f) || offsetY != OffsetDp(0f)

    /**
     * Returns the same resource so calls can be chained. If no visible types are passed, the view
     * is always hidden.
     */
    fun applyTo(imageView: ImageView, disarmOnOffset: Boolean, vararg visibleTypes: NumberRankBadgeDto.Type): NumberRankBadgeResource {
        if (type !in visibleTypes) {
            imageView.setGone()
        } else {
            imageView.setVisible()
            imageView.setImageResource(drawableRes)
            // When the view has no layout params yet, the size step is skipped. Reassigning the
            // params makes the view pick up the new size.
            imageView.layoutParams?.also {
                // The dp sizes are converted using the view's own density and rounded to whole
                // pixels.
                it.width = width.toPx(imageView.density).round()
                it.height = height.toPx(imageView.density).round()
                imageView.layoutParams = it
            }
            // Translation keeps the fractional pixel value, so -5.5 dp moves the badge slightly
            // upward without being rounded.
            imageView.translationX = offsetX.toPx(imageView.density).value
            imageView.translationY = offsetY.toPx(imageView.density).value
            imageView.alpha = alpha
            // Clipping is disarmed only when the caller asks for it and the resource actually has
            // a non-zero offset.
            if (disarmOnOffset && hasOffset()) imageView.disarmClipping()
        }
        return this
    }

    companion object {

        /**
         * Type NONE, no drawable and zero size; fromDto returns this one instance for every
         * fallback case.
         */
        private val EMPTY_RESOURCE = NumberRankBadgeResource(
                type = NumberRankBadgeDto.Type.NONE,
                drawableRes = 0,
                width = Dp(0f),
                height = Dp(0f),
                offsetX = OffsetDp(0f),
                offsetY = OffsetDp(0f),
                alpha = 1f
        )

        /**
         * Example: COMPLIANCE with number 3 reads index 2 and gets compliance_3. Number 0 or 26
         * makes getOrNull return null, so the empty resource is used. A null DTO, type or number
         * also ends at the trailing elvis.
         */
        fun fromDto(numberRankBadgeDto: NumberRankBadgeDto?) = numberRankBadgeDto?.let { dto ->
            val type = dto.type ?: return@let null
            val number = dto.number ?: return@let null
            when (type) {
                NumberRankBadgeDto.Type.COMPLIANCE ->
                    complianceResources.getOrNull(number - 1) ?: emptyResource
                NumberRankBadgeDto.Type.COMPLIANCE_DIMMED ->
                    complianceDimmedResources.getOrNull(number - 1) ?: emptyResource
                NumberRankBadgeDto.Type.NONE,
                NumberRankBadgeDto.Type.WHITE_SQUARE -> emptyResource
            }
        } ?: emptyResource

        val emptyResource: NumberRankBadgeResource
            get() = EMPTY_RESOURCE

        /**
         * Index it selects drawable number it + 1. Every entry is 32 by 35 dp, shifted up by 5.5
         * dp, and fully opaque.
         */
        val complianceResources: List<NumberRankBadgeResource> =
                List(25) {
                    NumberRankBadgeResource(
                            type = NumberRankBadgeDto.Type.COMPLIANCE,
                            drawableRes = when(it) {
                                0 -> R.drawable.common_number_rank_badge_compliance_1
                                1 -> R.drawable.common_number_rank_badge_compliance_2
                                2 -> R.drawable.common_number_rank_badge_compliance_3
                                3 -> R.drawable.common_number_rank_badge_compliance_4
                                4 -> R.drawable.common_number_rank_badge_compliance_5
                                5 -> R.drawable.common_number_rank_badge_compliance_6
                                6 -> R.drawable.common_number_rank_badge_compliance_7
                                7 -> R.drawable.common_number_rank_badge_compliance_8
                                8 -> R.drawable.common_number_rank_badge_compliance_9
                                9 -> R.drawable.common_number_rank_badge_compliance_10
                                10 -> R.drawable.common_number_rank_badge_compliance_11
                                11 -> R.drawable.common_number_rank_badge_compliance_12
                                12 -> R.drawable.common_number_rank_badge_compliance_13
                                13 -> R.drawable.common_number_rank_badge_compliance_14
                                14 -> R.drawable.common_number_rank_badge_compliance_15
                                15 -> R.drawable.common_number_rank_badge_compliance_16
                                16 -> R.drawable.common_number_rank_badge_compliance_17
                                17 -> R.drawable.common_number_rank_badge_compliance_18
                                18 -> R.drawable.common_number_rank_badge_compliance_19
                                19 -> R.drawable.common_number_rank_badge_compliance_20
                                20 -> R.drawable.common_number_rank_badge_compliance_21
                                21 -> R.drawable.common_number_rank_badge_compliance_22
                                22 -> R.drawable.common_number_rank_badge_compliance_23
                                23 -> R.drawable.common_number_rank_badge_compliance_24
                                24 -> R.drawable.common_number_rank_badge_compliance_25
                                else -> 0
                            },
                            width = Dp(32f),
                            height = Dp(35f),
                            offsetX = OffsetDp(0f),
                            offsetY = OffsetDp(-5.5f),
                            alpha = 1f
                    )
                }

        /**
         * Same index mapping as complianceResources, with the DIMMED type and alpha 0.2.
         */
        val complianceDimmedResources: List<NumberRankBadgeResource> =
                complianceResources.map { it.copy(type = NumberRankBadgeDto.Type.COMPLIANCE_DIMMED, alpha = 0.2f) }

    }
}
