/*
 * Builds one titled option group: a title, a help icon and a help link, then one option cell per
 * item in a container. setData picks a text cell or an image cell for each item, binds the item
 * and adds the cell's view. Each cell handles its own clicks through AbstractOptionView.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionsBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItemInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.rds.parts.util.getDrawableCompat

class CEOptionPickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ProductDetailViewItemOptionsBinding =
        ProductDetailViewItemOptionsBinding.inflate(
            LayoutInflater.from(context), this
        )

    /**
     * Used only for items without descriptionAttribute. It picks the text cell only when the item
     * has no image and no non-blank description.
     */
    private fun createOptionView(opt: OptionPickerItem): AbstractOptionView<out View> {
        return if (opt.image == null && opt.description.isNullOrBlank()) {
            CETextOptionView(getContext(), this)
        } else {
            CEImageOptionView(getContext(), this)
        }

    }

    /**
     * A null argument leaves the previous content as it was. A null item list also keeps the old
     * cells, because removeAllViews runs only when items is present.
     */
    fun setData(data: OptionPickerItemInfo?) {
        if (data != null) {
            SdpTextUtil.setTextAttributes(binding.title, data.title)
            ProductDetailUtil.bindImageButton(binding.helpIcon, data.helpIcon)
            ProductDetailUtil.bindTextButton(binding.helpLink, data.helpLink)
            data.items?.let { items ->
                binding.optionContainer.removeAllViews()
                binding.optionContainer.setDividerDrawable(getDrawableCompat(getContext(), R.drawable.product_detail_divider_8dp))
                for (item in items) {
                    // Null entries are skipped and add no cell.
                    if (item == null) continue
                    if (item.descriptionAttribute.isNullOrEmpty()) {
                        val optionView = createOptionView(item)
                        optionView.bindItem(item)
                        binding.optionContainer.addView(optionView.view)
                    } else {
                        // With descriptionAttribute, the image alone decides the cell type. For
                        // example, an item with a description but no image gets a text cell here,
                        // but would get an image cell in the other branch.
                        val optionView = if (item.image == null) {
                            CETextOptionView(getContext(), this)
                        } else {
                            CEImageOptionView(getContext(), this)
                        }
                        optionView.bindItem(item)
                        binding.optionContainer.addView(optionView.view)
                    }
                }
            }
        }
    }

    /**
     * The group wraps its content in both directions until a parent sets other params.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
    }
}
