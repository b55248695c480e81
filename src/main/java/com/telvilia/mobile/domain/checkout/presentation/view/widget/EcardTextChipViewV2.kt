/*
 * Binds a second e-card chip variant in which the badge's background, corner radius, padding and
 * margins all come from the chip data. bindData decorates and loads the badge or hides it, puts a
 * stroke-only border on the mask view, loads the template image and sends exposure logs. It then
 * restyles the title by selection state. Missing radius, spaces, margins and border widths each
 * fall back to 2 dp.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemTextChipV2Binding
import com.telvilia.mobile.domain.checkout.dto.CheckoutECardTemplateVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Typography
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState
import com.telvilia.mobile.platform.rds.openplatform.component.label.buildLabelStyles
import com.telvilia.mobile.rds.openplatform.adapter.setLabelText
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone

class EcardTextChipViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = CheckoutViewItemTextChipV2Binding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableSafely(R.drawable.rds_divider_6dp)
    }

    fun bindData(vo: CheckoutECardTemplateVO) {
        // This 2 dp default is used for the border width, the badge corner radius, the badge
        // padding and the badge margins.
        val defaultBorderDp = 2
        val defaultSpace = defaultBorderDp
        vo.imageTextChipData?.let {
            binding.title.setLabelText(it.title, true)
            it.badge?.let { badge ->
                val badgeRadius = it.badgeRadius ?: defaultBorderDp
                binding.thumbnailTopBadge.apply {
                    background = GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        // to give radius
                        val roundRadius = badgeRadius.dpToPx(context).toFloat()
                        // GradientDrawable reads eight values as x/y radius pairs for the
                        // top-left, top-right, bottom-right and bottom-left corners, so only the
                        // bottom-left corner is rounded. For example, a badgeRadius of 4 rounds
                        // that corner by 4 dp.
                        cornerRadii = floatArrayOf(
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            0f,
                            roundRadius,
                            roundRadius,
                        )
                        // bg color
                        setColor(WidgetUtil.parseColor(badge.backgroundColor))
                    }
                    // to setting padding
                    val leftPadding = badge.leftSpace?.dpToPixels(context) ?: defaultSpace.dpToPx(context)
                    // Each side of the padding uses the badge's own space in dp, or 2 dp when that
                    // space is null.
                    val topPadding = badge.topSpace?.dpToPixels(context) ?: defaultSpace.dpToPx(context)
                    val rightPadding = badge.rightSpace?.dpToPixels(context) ?: defaultSpace.dpToPx(context)
                    val bottomPadding = badge.bottomSpace?.dpToPixels(context) ?: defaultSpace.dpToPx(context)
                    setPadding(leftPadding, topPadding, rightPadding, bottomPadding)

                }

                // 뱃지 width + left padding + right padding
                val width = badge.width + (badge.leftSpace ?: defaultSpace) + (badge.rightSpace ?: defaultSpace)
                // The size passed for loading is the badge size grown by the spaces on both sides
                // of that axis. For example, width 40 with both horizontal spaces null gives 40 +
                // 2 + 2 = 44.
                val height = badge.height + (badge.topSpace ?: defaultSpace) + (badge.bottomSpace ?: defaultSpace)
                CheckoutUIUtils.loadImage(binding.thumbnailTopBadge, badge.url, width, height, null)
                // prepare margin
                val topMargin = (it.badgeTopMargin ?: defaultSpace).dpToPx(context)
                // Top and right margins fall back to 2 dp, while left and bottom are always set to
                // 0.
                val rightMargin = (it.badgeRightMargin ?: defaultSpace).dpToPx(context)
                val layoutParams = binding.thumbnailTopBadge.layoutParams
                // Margins are applied only when the badge params support them; assigning the
                // params back makes the badge lay out again.
                val marginLayoutParams = layoutParams as? MarginLayoutParams
                marginLayoutParams?.let { margin ->
                    margin.setMargins(
                        0, topMargin, rightMargin, 0
                    )
                    binding.thumbnailTopBadge.layoutParams = margin
                }
            } ?: run {
                // Without a badge, the badge view is hidden.
                binding.thumbnailTopBadge.setGone()
            }

            // stroke shape
            val maskShape = GradientDrawable().apply {
                // do not setColor
                cornerRadius = 2f
                // The stroke width falls back to 2 dp, unlike the 0 used by the first chip
                // variant, so a border is drawn even when the chip data gives no width.
                if (vo.selected) {
                    setStroke(it.selectedBorderWidth?.dpToPixels(context) ?: defaultBorderDp.dpToPixels(context), WidgetUtil.parseColor(it.selectedBorderColor))
                } else {
                    setStroke(it.normalBorderWidth?.dpToPixels(context) ?: defaultBorderDp.dpToPixels(context), WidgetUtil.parseColor(it.normalBorderColor))
                }
            }
            // Because no fill colour is set, the mask view draws only the border.
            binding.mask.background = maskShape
            CheckoutUIUtils.loadImage(binding.thumbnail, vo.templateImage, 0, 0, null)
            // Exposure logs are sent on every bind that has chip data.
            ComponentLogFacade.sendExposureLogs(it.logging)
        }
        // Runs on every bind, even without chip data. It copies the current LabelState with bold
        // blue styling when selected and regular blue-grey otherwise; if the state is null, null
        // is written back.
        val labelState = binding.title.component.state as LabelState?
        binding.title.component.state = labelState?.copy(
            styles = (binding.title.component.state as LabelState?)?.styles.buildLabelStyles {
                addFontWeight(
                    if (vo.selected) Typography.FontWeight.BOLD else Typography.FontWeight.REGULAR
                )
                addFontColor(
                    context.getColorSafely(if (vo.selected) R.color.rds_blue_600 else R.color.rds_bluegray_700)
                )
            }
        )
    }

    companion object {
        const val BADGE_PADDING = 2
    }
}
