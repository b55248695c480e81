/*
 * Turns server-supplied button, tag and tooltip descriptions into configured design-system views.
 * Each factory creates a fresh view from the given Context. It then maps the description's string
 * fields onto the view library's enums with when-expressions keyed by the string constants below,
 * and any string that matches no constant falls back to a fixed default. The object holds only
 * constants and no mutable state, so the factories can be called in any order. @JvmStatic lets
 * Java callers invoke them directly on the class.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.dto.widget.RdsComponentVO
import com.telvilia.mobile.commonui.rds.ContainerButtonUtil
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.sdp.common.model.dto.RdsButton
import com.telvilia.mobile.domain.sdp.common.model.dto.ToolTip
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.TooltipV2

object RdsComponentTransformer {
    /**
     * Each constant is a full style_size key built in createContainerButton. A new combination
     * needs both a constant here and a branch there, or it silently renders as FILL_BLUE_XLARGE.
     * The constants spell X_LARGE while the enum entries spell XLARGE.
     */
    const val TINT_BLUE_GRAY_X_LARGE = "TINT_BLUE_GRAY_X_LARGE"
    const val TINT_BLUE_GRAY_MEDIUM = "TINT_BLUE_GRAY_MEDIUM"
    const val FILL_BLUE_LARGE = "FILL_BLUE_LARGE"
    const val FILL_BLUE_SMALL = "FILL_BLUE_SMALL"
    const val TINT_BLUE_LARGE = "TINT_BLUE_LARGE"
    const val TINT_BLUE_SMALL = "TINT_BLUE_SMALL"
    const val OUTLINE_BLUE_GRAY_LARGE = "OUTLINE_BLUE_GRAY_LARGE"
    const val OUTLINE_BLUE_GRAY_SMALL = "OUTLINE_BLUE_GRAY_SMALL"
    const val TINT_BLUE_MEDIUM = "TINT_BLUE_MEDIUM"
    const val OUTLINE_BLUE_LARGE = "OUTLINE_BLUE_LARGE"
    const val OUTLINE_BLUE_SMALL = "OUTLINE_BLUE_SMALL"
    const val OUTLINE_BLUE_X_LARGE = "OUTLINE_BLUE_X_LARGE"
    const val OUTLINE_BLUE_MEDIUM = "OUTLINE_BLUE_MEDIUM"
    const val OUTLINE_BLUE_GRAY_X_LARGE = "OUTLINE_BLUE_GRAY_X_LARGE"
    const val TINT_BLUE_GRAY_LARGE = "TINT_BLUE_GRAY_LARGE"
    const val TINT_BLUE_GRAY_SMALL = "TINT_BLUE_GRAY_SMALL"
    const val FILL_BLUE_X_LARGE = "FILL_BLUE_X_LARGE"
    const val FILL_BLUE_MEDIUM = "FILL_BLUE_MEDIUM"
    const val OUTLINE_BLUE_GRAY_MEDIUM = "OUTLINE_BLUE_GRAY_MEDIUM"
    const val TINT_BLUE_X_LARGE = "TINT_BLUE_X_LARGE"

    /**
     * Values compared against RdsButton.status; the match is exact and case-sensitive.
     */
    const val COMPLETED = "COMPLETED"
    const val DISABLED = "DISABLED"

    /**
     * Exact-match values for ToolTip.style; anything else falls back to LARGE_SINGLE_LINE.
     */
    const val TOOLTIP_STYLE_MEDIUM = "MEDIUM"
    const val TOOLTIP_STYLE_LARGE_SINGLE_LINE = "LARGE_SINGLE_LINE"
    const val TOOLTIP_STYLE_LARGE_MULTI_LINE = "LARGE_MULTI_LINE"
    const val TOOLTIP_STYLE_SMALL = "SMALL"
    /**
     * Exact-match values for ToolTip.endIconPosition; these are used only for closable tooltips.
     */
    const val TOOLTIP_END_POSITION_TOP = "TOP"
    const val TOOLTIP_END_POSITION_NONE = "NONE"
    const val TOOLTIP_END_POSITION_CENTER = "CENTER"

    @JvmStatic
    fun createContainerButton(context: Context, buttonJson: RdsButton): ContainerButton {
        val containerButton = ContainerButton(context).apply {
            // For example, style "TINT_BLUE" and size "SMALL" give "TINT_BLUE_SMALL". A pairing
            // with no matching constant, such as an unlisted size, reaches the else branch.
            val style = buttonJson.style.plus("_").plus(buttonJson.size)
            // Unmatched keys get FILL_BLUE_XLARGE, the same enum as an explicit FILL_BLUE_X_LARGE.
            setStyle(
                when (style) {
                    TINT_BLUE_GRAY_X_LARGE -> ContainerButton.Style.TINT_BLUE_GRAY_XLARGE
                    TINT_BLUE_GRAY_MEDIUM -> ContainerButton.Style.TINT_BLUE_GRAY_MEDIUM
                    FILL_BLUE_LARGE -> ContainerButton.Style.FILL_BLUE_LARGE
                    FILL_BLUE_SMALL -> ContainerButton.Style.FILL_BLUE_SMALL
                    TINT_BLUE_LARGE -> ContainerButton.Style.TINT_BLUE_LARGE
                    TINT_BLUE_SMALL -> ContainerButton.Style.TINT_BLUE_SMALL
                    OUTLINE_BLUE_GRAY_LARGE -> ContainerButton.Style.OUTLINE_BLUE_GRAY_LARGE
                    OUTLINE_BLUE_GRAY_SMALL -> ContainerButton.Style.OUTLINE_BLUE_GRAY_SMALL
                    TINT_BLUE_MEDIUM -> ContainerButton.Style.TINT_BLUE_MEDIUM
                    OUTLINE_BLUE_LARGE -> ContainerButton.Style.OUTLINE_BLUE_LARGE
                    OUTLINE_BLUE_SMALL -> ContainerButton.Style.OUTLINE_BLUE_SMALL
                    OUTLINE_BLUE_X_LARGE -> ContainerButton.Style.OUTLINE_BLUE_XLARGE
                    OUTLINE_BLUE_MEDIUM -> ContainerButton.Style.OUTLINE_BLUE_MEDIUM
                    OUTLINE_BLUE_GRAY_X_LARGE -> ContainerButton.Style.OUTLINE_BLUE_GRAY_XLARGE
                    TINT_BLUE_GRAY_LARGE -> ContainerButton.Style.TINT_BLUE_GRAY_LARGE
                    TINT_BLUE_GRAY_SMALL -> ContainerButton.Style.TINT_BLUE_GRAY_SMALL
                    FILL_BLUE_X_LARGE -> ContainerButton.Style.FILL_BLUE_XLARGE
                    FILL_BLUE_MEDIUM -> ContainerButton.Style.FILL_BLUE_MEDIUM
                    OUTLINE_BLUE_GRAY_MEDIUM -> ContainerButton.Style.OUTLINE_BLUE_GRAY_MEDIUM
                    TINT_BLUE_X_LARGE -> ContainerButton.Style.TINT_BLUE_XLARGE
                    else -> ContainerButton.Style.FILL_BLUE_XLARGE
                },
            )

            // Icons are set only when present, so an absent icon leaves the view's own default in
            // place.
            buttonJson.startIcon?.let {
                ContainerButtonUtil.setStartIcon(this, it)
            }
            buttonJson.endIcon?.let {
                ContainerButtonUtil.setEndIcon(this, it)
            }
            // tipText is assigned only when VOUtil reports the tips non-empty; otherwise the view
            // keeps whatever tip it had.
            if (!VOUtil.isEmpty(buttonJson.tips)) {
                tipText = SdpTextUtil.buildText(buttonJson.tips)
            }
            text = buttonJson.text

            // The when has no else branch, so a status other than COMPLETED or DISABLED leaves the
            // button enabled and not completed. A single status string can trigger at most one of
            // the two.
            when (buttonJson.status) {
                COMPLETED -> {
                    isCompleted = true
                }
                DISABLED -> {
                    isEnabled = false
                }
            }
        }

        return containerButton
    }

    @JvmStatic
    fun createTag(context: Context, tagJson: RdsComponentVO): Tag {
        // The tag style is fixed to FILL_GREEN_SMALL whatever tagJson contains; only the text
        // comes from the description, via RdsStyleUtil.
        return Tag.create(context, Tag.Style.FILL_GREEN_SMALL).apply {
            applyText(RdsStyleUtil.getStyledText(tagJson))
        }
    }

    @JvmStatic
    fun createTooltip(context: Context, tooltipJson: ToolTip): TooltipV2 {
        return TooltipV2(context).apply {
            // Unknown or missing style strings default to LARGE_SINGLE_LINE.
            style = when (tooltipJson.style) {
                TOOLTIP_STYLE_MEDIUM -> {
                    TooltipV2.Style.MEDIUM
                }
                TOOLTIP_STYLE_LARGE_SINGLE_LINE -> {
                    TooltipV2.Style.LARGE_SINGLE_LINE
                }
                TOOLTIP_STYLE_LARGE_MULTI_LINE -> {
                    TooltipV2.Style.LARGE_MULTI_LINE
                }
                TOOLTIP_STYLE_SMALL -> {
                    TooltipV2.Style.SMALL
                }
                else -> {
                    TooltipV2.Style.LARGE_SINGLE_LINE
                }
            }
            // Non-closable tooltips never call setEndIcon, so their endIconPosition is ignored.
            // For closable ones, an unknown position is treated like CENTER.
            if (tooltipJson.closable) {
                // The close icon is loaded with a null theme, so it is resolved from the context's
                // resources without theme attributes.
                setEndIcon(
                    when (tooltipJson.endIconPosition) {
                        TOOLTIP_END_POSITION_TOP -> {
                            TooltipV2.EndIconPosition.TOP
                        }
                        TOOLTIP_END_POSITION_NONE -> {
                            TooltipV2.EndIconPosition.NONE
                        }
                        TOOLTIP_END_POSITION_CENTER -> {
                            TooltipV2.EndIconPosition.CENTER
                        }
                        else -> {
                            TooltipV2.EndIconPosition.CENTER
                        }
                    },
                    ResourcesCompat.getDrawable(context.resources, R.drawable.dc_btn_close_black, null),
                )
            }
        }
    }
}
