/*
 * Renders one search sort option as a radio icon and a rich-text label. The row fills its parent's
 * width and sizes its height to its content.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform.srp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.telvilia.mobile.domain.mlp.databinding.MlpSearchSortItemBinding
import com.telvilia.mobile.domain.mlp.entity.local.MlpSearchSortItemEntity
import com.telvilia.mobile.domain.mlp.interfaces.widget.UIControllerProvider
import com.telvilia.mobile.domain.mlp.widgetplatform.MlpWidgetViewV3
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class SearchSortItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), MlpWidgetViewV3<MlpSearchSortItemEntity> {

    /**
     * Passing true attaches the inflated layout to this FrameLayout right away.
     */
    private val binding = MlpSearchSortItemBinding.inflate(LayoutInflater.from(context), this, true)
    init {
        layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override val view: View
        get() = this

    override fun bindData(data: MlpSearchSortItemEntity?, userDataCacheController: UIControllerProvider?) {
        // A null entity returns early, so the row keeps whatever it showed before.
        if (data == null) return

        // A missing ui or a null selected value leaves the radio unchecked.
        binding.radioIconV2.isChecked = data.ui?.selected ?: false
        binding.itemLabel.renderRichTextWithFlag(data.ui?.bsTextExpression)
    }
}
