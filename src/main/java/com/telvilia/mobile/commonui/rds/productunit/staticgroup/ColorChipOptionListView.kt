/*
 * Lays out a horizontal row of color chips for a product unit, followed by an optional label that
 * counts the options left out. bindData hands the unit's chip list to bindOptions. bindOptions
 * clears the row and calls renderChips once the view has a width, waiting for the first layout
 * pass if it has none yet. renderChips decides how many chips fit beside the label, adds them
 * through addChipViews, and then sets logging tags. The label is a RemainTextView, measured before
 * any chips are added and attached after them.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO.ColorOptionVO
import com.telvilia.mobile.common.dto.product.displayitem.ColorOptionListVO.RemainCountTextVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.action.CommonActionHandler
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.rds.productunit.dynamicgroup.sharedholders.ViewTagsRemover
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.util.applyComponentStyle
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.math.min

class ColorChipOptionListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ProductUnitGroup, ViewTagsRemover {

    /**
     * Chips and label sit side by side and are centered in the row.
     */
    init {
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * n chips need n*chip + (n-1)*margin pixels. With chipSizePx 22, marginPx 12 and width 200,
     * the step is 34 and (200-22)/34 = 5, so 6 chips fit.
     */
    private fun countFittingChips(width: Int, chipSize: Int?, marginBetweenOption: Int?): Int {
        val chipSizePx = dpToPxRounded(context, chipSize ?: 22)
        val marginPx = dpToPxRounded(context, marginBetweenOption ?: 12)
        val chipWidth = chipSizePx
        // A width narrower than one chip, including a negative width left after subtracting the
        // label, yields zero chips.
        if (chipWidth > width) return 0
        val step = chipWidth + marginPx
        return if (step == 0) 0 else ((width - chipWidth) / step) + 1
    }

    private fun renderChips(vo: ColorOptionListVO, optionList: List<ColorOptionVO>) {
        removeAllViews()

        // A missing remainCountText means no extra count and no format.
        val extraRemainCount = vo.remainCountText?.extraRemainCount ?: 0
        val remainCountFormat = vo.remainCountText?.remainCountFormat
        // The label is needed when there are hidden extras, when there are more than five options,
        // or when the options outrun the full width.
        val shouldShowRemainText = extraRemainCount > 0 || optionList.size > 5 ||
            optionList.size > countFittingChips(width, vo.chipSize, vo.marginBetweenOption)
        var remainTextView: RemainTextView? = null
        val visibleChipCount = if (shouldShowRemainText) {
            val totalCount = optionList.size + extraRemainCount
            // The remain text view is measured first so the chips can use the space left beside it.
            val remainTextWidth = RemainTextView(context).run {
                remainTextView = this
                val grayColor = ContextCompat.getColor(context, R.color.rds_bluegray_800)
                this.applyTextStyle(13.0f, grayColor, dpToPxRounded(context, vo.marginBetweenOption ?: 12))
                this.measureFormattedWidth(remainCountFormat, totalCount)
            }

            // The visible count is capped by the list size; e.g. 8 options with room for 6 gives
            // 6.
            min(
                countFittingChips(width - remainTextWidth, vo.chipSize, vo.marginBetweenOption),
                optionList.size
            )
        } else optionList.size


        val remainText = if (shouldShowRemainText) {
            vo.remainCountText?.remainCountFormat?.let {
                // The format receives the hidden count; e.g. 8 options, 2 extras and 6 visible
                // give 4.
                String.format(it, optionList.size + extraRemainCount - visibleChipCount)
            }
        } else null

        // The visible chip count is passed to each chip as its visible count, together with the
        // label text.
        addChipViews(vo, optionList.take(visibleChipCount), vo.selectedOutLineColor, vo.unselectedOutLineColor, visibleChipCount, remainText)

        if (shouldShowRemainText && remainText != null) {
            remainTextView?.bindRemainText(remainText, vo.remainCountText, visibleChipCount)
            addView(remainTextView)
        }

        setTag(R.id.logging_key, "colorOptionLogging")
        // The impression tag records the colors of the visible chips only, along with the label
        // text.
        setTag(R.id.logging_value, ColorOptionListVO.ColorOptionUnitImpressionDTO(optionList.take(visibleChipCount).mapNotNull { it.color }, remainText.toString()))
    }

    private fun addChipViews(
        vo: ColorOptionListVO,
        optionList: List<ColorOptionVO>,
        selectedOutlineColor: String?,
        unselectedOutlineColor: String?,
        totalCount: Int,
        remainText: String?
    ) {
        optionList.forEachIndexed { index, option ->
            val chipView = ColorChipOptionView(context)
            chipView.bindOption(
                option = option,
                selectedCircleRingColor = selectedOutlineColor,
                unselectedCircleRingColor = unselectedOutlineColor,
                visibleCount = totalCount,
                colorText = remainText,
                circleSize = vo.chipSize ?: 22,
            )
            addView(chipView)
            // Margins are set after addView, once the chip holds layout params. The last chip gets
            // no end margin, so no gap trails it.
            if (index != optionList.size - 1) {
                (chipView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                    params.marginEnd = dpToPxRounded(context, vo.marginBetweenOption ?: 12)
                }
            }
        }
    }

    /**
     * removeAllViews runs first, so a rebind never stacks chips on top of the previous ones.
     */
    fun bindOptions(vo: ColorOptionListVO?) {
        removeAllViews()

        val optionList = vo?.optionList?.takeIf { it.isNotEmpty() }

        if (vo != null && optionList != null) {
            setVisible()
            applyComponentStyle(vo.style)

            // renderChips depends on width, both for the fit test and for the space beside the
            // label.
            when {
                width > 0 -> renderChips(vo, optionList)

                // The width is needed to fit the chips, so rendering waits for the first layout pass.
                else -> viewTreeObserver.let { observer ->
                    observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself, so the delayed render runs only once
                            // per bind.
                            viewTreeObserver.removeOnGlobalLayoutListener(this)
                            renderChips(vo, optionList)
                        }
                    })
                }
            }
        } else {
            // An empty or missing list clears the logging tags before the row is hidden.
            removeLoggingTags(this)
            setGone()
        }
    }


    /**
     * Delegates to bindOptions. The other arguments are not used here.
     */
    override fun bindData(
        entity: ProductBaseEntity,
        vo: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        position: Int,
        chronometer: Chronometer?
    ) {
        bindOptions(vo?.data?.displayItem?.colorOptionChipList)
    }

    companion object


    /**
     * A text label holding the remaining-count text. Besides showing that text, it handles clicks
     * and reports its own width.
     */
    private class RemainTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        @AttrRes defStyleAttr: Int = 0
    ) : AppCompatTextView(context, attrs, defStyleAttr) {

        init {
            // Defaults here are 13dp gray text with 12dp start padding; renderChips then reapplies
            // them with the configured option margin as padding.
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f)
            setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_800))
            setPadding(dpToPxRounded(context, 12), 0, 0, 0)
            includeFontPadding = false
        }

        /**
         * position receives the visible chip count from renderChips. A null vo hides the label
         * even though it stays attached.
         */
        fun bindRemainText(remainText: String, vo: RemainCountTextVO?, position: Int) {
            if (vo == null) {
                setGone()
            } else {
                setVisible()
                text = remainText
                ClickHookDispatcher.setOnClickListener(this) { _ ->
                    vo.action?.let { CommonActionHandler.dispatchAction(context, it) }

                    // The visible chip count and the label text are written into the first click
                    // schema's mandatory map before the logs are sent.
                    vo.logging?.clickSchemas?.firstOrNull()?.mandatory?.apply {
                        put("numColorChipsVisible", position)
                        put("colorTextValue", remainText)
                    }
                    ComponentLogFacade.sendClickLogs(vo.logging)
                }
            }
        }

        fun applyTextStyle(textSize: Float, textColor: Int, labelPaddingStart: Int) {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
            setTextColor(textColor)
            setPadding(labelPaddingStart, 0, 0, 0)
        }

        /**
         * A null format gives width 0, so the chips get the full width. Otherwise it sets the text
         * as a side effect, and bindRemainText replaces that text later.
         */
        fun measureFormattedWidth(remainCountFormat: String?, totalCount: Int): Int {
            return if (remainCountFormat == null) {
                0
            } else {
                text = String.format(remainCountFormat, totalCount)
                // UNSPECIFIED specs measure the label's natural width, start padding included,
                // with no parent limit.
                measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
                measuredWidth
            }
        }
    }
}
