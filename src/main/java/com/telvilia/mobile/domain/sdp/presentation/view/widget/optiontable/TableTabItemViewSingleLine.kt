/*
 * Renders a tab row that is as wide as the device screen and shows a rich-text title and subtitle.
 * The width is fixed once at construction. bind only replaces the two texts, so it can be called
 * again on the same view.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableTabItemSingleLineBinding
import com.telvilia.mobile.domain.sdp.dto.OptionTableTabDTO
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

@Deprecated(message = "please use ToggleHeaderView, TabSelector and TableOptionListView")
class TableTabItemViewSingleLine @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ContextEventHelper {
    val binding: ProductDetailViewOptionTableTabItemSingleLineBinding = ProductDetailViewOptionTableTabItemSingleLineBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The LinearLayout params give a width equal to the screen width and a height that wraps
        // content. Set in init, they apply to every instance before any bind.
        layoutParams = LinearLayout.LayoutParams(DeviceInfoUtil.getScreenWidth(context), LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    fun bind(tabDTO: OptionTableTabDTO) {
        binding.title.renderRichTextWithFlag(tabDTO.tabTitle)
        binding.subTitle.renderRichTextWithFlag(tabDTO.tabSubTitle)
    }
}
