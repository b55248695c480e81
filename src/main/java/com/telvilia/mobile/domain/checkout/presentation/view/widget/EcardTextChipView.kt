/*
 * Shows one selectable e-card template as a chip: a thumbnail with an optional top badge and a
 * label title. bindData fills these from the template's imageTextChipData. It also draws a white
 * ring behind the chip and a border whose width and colour follow the selected flag, then sends
 * exposure logs. Finally it restyles the title as bold blue when selected and regular blue-grey
 * otherwise.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemTextChipBinding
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

class EcardTextChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as parent, so the chip's child views already exist when init and
     * bindData run.
     */
    private val binding = CheckoutViewItemTextChipBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        layoutParams = MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The divider drawable is drawn only between children, never before the first or after the
        // last.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = context.getDrawableSafely(R.drawable.rds_divider_6dp)
    }

    fun bindData(data: CheckoutECardTemplateVO) {
        // When the chip data is null, the badge, borders, thumbnail and logs keep their previous
        // state, but the title is still restyled below.
        data.imageTextChipData?.let {
            binding.title.setLabelText(it.title, true)
            // Without a badge, the badge view is hidden.
            it.badge?.let { badge ->
                CheckoutUIUtils.loadImage(binding.thumbnailTopBadge, badge.url, badge.width, badge.height, null)
            } ?: run {
                binding.thumbnailTopBadge.setGone()
            }

            // Transparent fill with a 2 dp white stroke, used as the ring behind the chip.
            val backgroundShape = GradientDrawable().apply {
                setColor(ResourcesCompat.getColor(resources, R.color.rds_transparent, null))
                setStroke(2.dpToPixels(context), ResourcesCompat.getColor(resources, R.color.rds_white, null))
            }
            // Uses 2 dp rounded corners. The stroke width is the selected or normal width in dp,
            // or 0 when that width is null, which draws no visible border; the colour is parsed
            // from the matching colour string.
            val maskShape = GradientDrawable().apply {
                setColor(ResourcesCompat.getColor(resources, R.color.rds_transparent, null))
                cornerRadius = 2.dpToPx(context).toFloat()
                if (data.selected) {
                    setStroke(it.selectedBorderWidth?.dpToPixels(context) ?: 0, WidgetUtil.parseColor(it.selectedBorderColor))
                } else {
                    setStroke(it.normalBorderWidth?.dpToPixels(context) ?: 0, WidgetUtil.parseColor(it.normalBorderColor))
                }
            }
            binding.radiusBackground.background = backgroundShape
            // One drawable instance backs both the border container and the thumbnail.
            binding.borderContainer.background = maskShape
            binding.thumbnail.background = maskShape
            // The thumbnail image comes from the template itself, not from the chip data.
            CheckoutUIUtils.loadImage(binding.thumbnail, data.templateImage, 0, 0, null)
            ComponentLogFacade.sendExposureLogs(it.logging)
        }
        // Runs on every bind, even without chip data. It copies the current LabelState with weight
        // and colour chosen by the selected flag; if the state is null, null is written back.
        val labelState = binding.title.component.state as LabelState?
        binding.title.component.state = labelState?.copy(
            styles = (binding.title.component.state as LabelState?)?.styles.buildLabelStyles {
                addFontWeight(
                    if (data.selected) Typography.FontWeight.BOLD else Typography.FontWeight.REGULAR
                )
                addFontColor(
                    context.getColorSafely(if (data.selected) R.color.rds_blue_600 else R.color.rds_bluegray_700)
                )
            }
        )
    }

    companion object {
        const val WRITE = "#ffffff"
    }
}
