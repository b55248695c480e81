/*
 * Renders a full-width message box for an option list item. The message is drawn as rich text
 * under the fixed flag context "OPTION_LIST_ITEM_MESSAGEBOX", and padding and background colour
 * are applied only when the info supplies them. A null messageBoxInfo leaves the view exactly as
 * it was.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionMessageBoxBinding
import com.telvilia.mobile.domain.sdp.dto.MessageBoxInfo
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class ProductDetailOptionListItemMessageBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ProductDetailViewItemOptionMessageBoxBinding.inflate(
        LayoutInflater.from(context), this
    )

    init {
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setMessageInfo(messageBoxInfo: MessageBoxInfo?) {
        messageBoxInfo?.let {
            binding.message.renderRichTextWithFlag(flagContext = "OPTION_LIST_ITEM_MESSAGEBOX", title = it.message)
            // Each spacing value is treated as dp and converted to pixels, so a leftSpace of 12 at
            // density 3.0 gives 36 px. With no style, the existing padding is kept.
            it.style?.let { style ->
                binding.root.setPadding(
                        style.leftSpace.dpToPixels(context),
                        style.topSpace.dpToPixels(context),
                        style.rightSpace.dpToPixels(context),
                        style.bottomSpace.dpToPixels(context)
                )
            }
            // The colour string is turned into a colour int by WidgetUtil.parseColor, and a null
            // colour keeps the current background.
            it.backgroundColor?.let { color ->
                binding.root.setBackgroundColor(WidgetUtil.parseColor(color))
            }
        }
    }
}
