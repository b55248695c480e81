/*
 * Builds one option group: a title, a help icon, a help link and a row of option chips. setData
 * fills the header first. It then creates a text or image option view for each non-null item,
 * binds the item to it, and adds its view to the option layout.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionsBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.OptionPickerItemInfo
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil

class OptionPickerItemView
@JvmOverloads
constructor(ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(ctx, attrs, defStyle) {

    private val binding = ProductDetailViewItemOptionsBinding.inflate(LayoutInflater.from(ctx), this)

    init {
        layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        )
    }

    // A null item leaves the view untouched. A null items list skips the rebuild, so chips from an
    // earlier call stay in place. A non-null list clears the layout first.
    fun setData(item: OptionPickerItemInfo?) {
        item?.let {
            SdpTextUtil.setTextAttributes(binding.title, item.title)
            ProductDetailUtil.bindImageButton(binding.helpIcon, it.helpIcon)
            ProductDetailUtil.bindTextButton(binding.helpLink, it.helpLink)
            it.items?.let { items ->
                binding.optionLayout.removeAllViews()
                items.forEach { optionItemInfo ->
                    if (optionItemInfo == null) {
                        return@forEach
                    }
                    // Any item with a non-null image becomes an ImageOptionView and every other
                    // item becomes a TextOptionView. This view is passed as the parent used for
                    // inflation.
                    val optionView: AbstractOptionView<*> = if (optionItemInfo.image == null) {
                        TextOptionView(context, this)
                    } else {
                        ImageOptionView(context, this)
                    }
                    optionView.bindItem(optionItemInfo)
                    binding.optionLayout.addView(optionView.view)
                }
            }
        }
    }
}
