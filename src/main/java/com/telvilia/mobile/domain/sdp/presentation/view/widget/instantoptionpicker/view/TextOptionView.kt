/*
 * Renders one text option row with a title and a styled description. bindData stores the item,
 * then sets the selected and invalid background, the title and the description, in that order. The
 * init block gives the row full width, content height and 10 dp vertical padding. adjustSize uses
 * the same width formula as the image tile, and it can replace those layout params only after
 * bindData has stored an item whose image has nonzero width and height.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.telvilia.mobile.common.util.DisplayMetricsProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInstantOptionPickerItemTextViewBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels

class TextOptionView @JvmOverloads constructor(
        context: Context,
        set: AttributeSet? = null,
        defStyle: Int = 0)
    : RelativeLayout(context, set, defStyle), OptionItemAction {

    private val binding = ProductDetailViewInstantOptionPickerItemTextViewBinding.inflate(LayoutInflater.from(context), this)
    private var item: OptionPickerItem? = null

    init {
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(0, 10.dpToPixels(context), 0, 10.dpToPixels(context))
    }

    private fun updateState(item: OptionPickerItem?) {
        // The selected flag is set on the row itself, not on a child view.
        isSelected = item?.selected == true

        // As in the image tile, the invalid background is used only when neither invalid nor
        // soldOut is false, so a null item also gets it.
        if (item?.invalid != false && item?.soldOut != false) {
            setBackgroundResource(R.drawable.product_detail_selector_option_item_invalid)
        } else {
            setBackgroundResource(R.drawable.background_sdp_option)
        }
    }

    private fun bindDescription(item: OptionPickerItem?) {
        SdpTextUtil.setSpannableText(binding.description, item?.descriptionAttribute, null, false, true)
        // With font scaling on, 12 sp follows the user's font size setting; otherwise 12 dp keeps
        // the description at a fixed size regardless of that setting.
        if (FontScaleInfoProvider.shouldScaleFont(context)) {
            binding.description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        } else {
            binding.description.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        }
    }

    private fun bindValueName(item: OptionPickerItem?) {
        with(binding.title) {
            // A null or empty valueName hides the title, but the text is still assigned.
            visibility = if (item?.valueName?.isNotEmpty() == true) VISIBLE else GONE
            text = item?.valueName
        }
    }

    /**
     * @param isManyLines - true : n / n.x 형태
     */
    override fun adjustSize(isManyLines: Boolean, spanCount: Int, ratio: Float) {
        // A spanCount of zero or less returns early, so the divisor below stays above zero.
        if (spanCount <= 0) return

        val screenWidth = DisplayMetricsProvider.getScreenWidth(context)
        val visualLineCount = if (isManyLines) spanCount.toFloat() else (spanCount + 0.5f)

        item?.let { item ->
            item.image.takeIf { (it?.height ?: 0) != 0 && (it?.width ?: 0) != 0 }
                ?.let {
                    // The width is the screen width minus 8 dp per column and 16 dp, split over
                    // visualLineCount: spanCount 2 with isManyLines true on a 720 px screen at 2
                    // px per dp gives (720 - 32 - 32) / 2 = 328 px.
                    val w = ((screenWidth - Dp.convertToPixels(context, 8) * spanCount - Dp.convertToPixels(context, 16)) / visualLineCount).toInt()
                    val h = if (ratio == 0f) ViewGroup.LayoutParams.WRAP_CONTENT else (w / ratio).toInt()
                    // Replaces the MATCH_PARENT and WRAP_CONTENT params set in init with plain
                    // ViewGroup params.
                    layoutParams = ViewGroup.LayoutParams(w, h)
                }
        }
    }

    override fun getOptionViewType() = OptionViewType.TEXT

    override fun bindData(item: OptionPickerItem?) {
        this.item = item

        updateState(item)
        bindValueName(item)
        bindDescription(item)
    }
}
