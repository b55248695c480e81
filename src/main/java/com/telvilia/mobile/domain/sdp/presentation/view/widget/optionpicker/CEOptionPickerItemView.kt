/*
 * Builds one option group: a title, a help icon, a help link, and a list of option views. Each
 * non-null item in the list gets its own view, which is bound and appended in order. Items without
 * descriptionAttribute get their view type from createOptionView, which checks both image and
 * description. Items with descriptionAttribute are chosen by image alone.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionpicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionsBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.rds.parts.util.getDrawableSafely

class CEOptionPickerItemView @JvmOverloads constructor(context:Context, set:AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context,set,defStyle) {

    /**
     * The two-argument binding inflate attaches the layout directly to this view.
     */
    private val binding = ProductDetailViewItemOptionsBinding.inflate(LayoutInflater.from(context),this)

    init {
        layoutParams = LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
    }

    /**
     * A text view is used only when there is no image and the description is blank. For example,
     * image null with description "Large" still gets a CEImageOptionView.
     */
    private fun createOptionView(item:OptionPickerItem): AbstractOptionView<*> {
        return when {
            item.image == null && item.description.isNullOrBlank() -> {
                CETextOptionView(context, this)
            }
            else -> {
                CEImageOptionView(context, this)
            }
        }
    }

    /**
     * index is the group's position, and the same value is passed to every option in the group.
     */
    fun bindInfo(info: OptionPickerItemInfo?, index:Int) {
        info ?: return

        SdpTextUtil.setPlainText(binding.title, info.title)
        ProductDetailUtil.bindHelpInfo(binding.helpIcon, info.helpIcon, isLoggingEnabled = true, logTitle = "helpIcon")
        ProductDetailUtil.bindHelpLink(binding.helpLink, info.helpLink, isLoggingEnabled = true, logTitle = "helpLink")
        // The list is cleared and rebuilt only when items is non-null, so a null items list leaves
        // the earlier option views in place.
        info.items?.let {
            binding.optionList.removeAllViews()
            binding.optionList.dividerDrawable = context.getDrawableSafely(R.drawable.product_detail_divider_8dp)
            // Null entries are skipped and produce no view.
            it.filterNotNull().forEach { item ->
                when {
                    item.descriptionAttribute.isNullOrEmpty() -> {
                        createOptionView(item).run {
                            bind(item, index)
                            binding.optionList.addView(view)
                        }
                    }

                    else -> {
                        val optionView = when {
                            // Here a null image picks the text view even if description is set.
                            item.image == null -> CETextOptionView(context, this)
                            else -> CEImageOptionView(context, this)
                        }
                        optionView.bind(item, index)
                        binding.optionList.addView(optionView.view)
                    }
                }
            }
        }
    }
}
