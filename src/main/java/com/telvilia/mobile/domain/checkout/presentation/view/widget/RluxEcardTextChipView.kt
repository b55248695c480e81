/*
 * Builds a vertical chip that shows an e-card template thumbnail, an optional corner badge image,
 * and a selection mask with a bottom arrow. The caller creates the view and then calls
 * bindEcardData with a CheckoutECardTemplateVO. When that VO's imageTextChipData is null,
 * bindEcardData changes nothing, so the view keeps whatever it showed before. For the badge, each
 * radius, padding and margin falls back to a small dp default when the VO leaves it null.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemRluxTextChipBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutECardTemplateVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setInvisible
import com.telvilia.mobile.rds.parts.util.setVisible

class RluxEcardTextChipView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Default badge padding and margin in dp, used for each side whose space or margin in the
         * VO is null.
         */
        const val BADGE_PADDING = 2
    }

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * LinearLayout.
     */
    private val binding: CheckoutViewItemRluxTextChipBinding =
        CheckoutViewItemRluxTextChipBinding.inflate(LayoutInflater.from(context), this)

    init {
        this.orientation = VERTICAL
        this.layoutParams = MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun bindEcardData(vo: CheckoutECardTemplateVO) {
        vo.imageTextChipData?.let { data ->
            data.badge?.let {
                val radius = data.badgeRadius ?: 2
                val badge = binding.thumbnailTopBadge
                val drawable = GradientDrawable().apply {
                    shape = GradientDrawable.RECTANGLE
                    // cornerRadii takes x/y pairs in the order top-left, top-right, bottom-right,
                    // bottom-left. Only the last pair is set, so a badgeRadius of 2 rounds just
                    // the bottom-left corner by 2 dp converted to pixels.
                    cornerRadii = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, radius.dpToPixels(context).toFloat(), radius.dpToPixels(context).toFloat())
                    setColor(WidgetUtil.parseColor(it.backgroundColor))
                }
                badge.background = drawable
                val paddingFromBadgeSpecs = BADGE_PADDING.dpToPixels(context)
                // Each side uses its own space converted to pixels when it is present, and
                // otherwise uses BADGE_PADDING converted to pixels.
                val paddingLeft = it.leftSpace?.dpToPixels(context) ?: paddingFromBadgeSpecs
                val paddingTop = it.topSpace?.dpToPixels(context) ?: paddingFromBadgeSpecs
                val paddingRight = it.rightSpace?.dpToPixels(context) ?: paddingFromBadgeSpecs
                val paddingBottom = it.bottomSpace?.dpToPixels(context) ?: paddingFromBadgeSpecs
                badge.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)

                // The requested image size adds the unconverted side spaces to the content size.
                // For example, width 40 with leftSpace 4 and a null rightSpace gives 40 + 4 + 2 =
                // 46.
                val width = it.width.plus(it.leftSpace ?: BADGE_PADDING).plus(it.rightSpace ?: BADGE_PADDING)
                val height = it.height.plus(it.topSpace ?: BADGE_PADDING).plus(it.bottomSpace ?: BADGE_PADDING)
                CheckoutUIUtils.loadImage(badge, it.url, width, height, null)

                val topBadgeMargin = data.badgeTopMargin ?: BADGE_PADDING
                val rightBadgeMargin = data.badgeRightMargin ?: BADGE_PADDING
                // Margins are applied only when the badge's layout params support margins;
                // reassigning them makes the new margins take effect.
                val lp = badge.layoutParams as? MarginLayoutParams
                if (lp != null) {
                    lp.setMargins(0, topBadgeMargin.dpToPixels(context), rightBadgeMargin.dpToPixels(context), 0)
                    badge.layoutParams = lp
                }
            } ?: setGone(binding.thumbnailTopBadge)

            if (vo.selected) {
                setVisible(binding.selectedChipMask)
                setVisible(binding.bottomArrow)
            } else {
                setGone(binding.selectedChipMask)
                // The arrow is made invisible rather than gone, so it still keeps its space in the
                // layout when the chip is not selected.
                setInvisible(binding.bottomArrow)
            }

            CheckoutUIUtils.loadImage(binding.thumbnail, vo.templateImage, 0, 0, null)

            // Runs on every bind with non-null chip data, so binding the same VO again sends its
            // exposure logs again.
            ComponentLogFacade.sendExposureLogs(data.logging)
        }
    }
}
