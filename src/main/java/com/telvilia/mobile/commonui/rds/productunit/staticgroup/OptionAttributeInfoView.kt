/*
 * A constraint layout that shows the other-option text only when the item's other-option info
 * carries option info and is placed under the thumbnail, and collapses to GONE otherwise. The
 * static layout is inflated into this view once, at construction. Each bind that shows the view
 * sets the text through bindClickableText and makes a tap on the root forward to that text view.
 */
package com.telvilia.mobile.commonui.rds.productunit.staticgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.OtherOptionInfoVO
import com.telvilia.mobile.common.dto.rds.ProductUnitVO
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupOptionAttributeInfoStaticBinding
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroup
import com.telvilia.mobile.commonui.widget.list.item.ProductScopedModuleStore
import com.telvilia.mobile.rds.extension.bindClickableText

class OptionAttributeInfoView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ProductUnitGroup {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this group.
     */
    private val binding = ProductUnitGroupOptionAttributeInfoStaticBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Default layout params: full parent width and a height that wraps the content.
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun hasUnderThumbnailOption(otherOptionInfo: OtherOptionInfoVO?): Boolean {
        // All three conditions must hold. For example, option info with a position other than
        // UNDER_THUMBNAIL returns false and hides the view.
        return otherOptionInfo != null && otherOptionInfo.optionInfo != null && otherOptionInfo.position == OtherOptionInfoVO.Position.UNDER_THUMBNAIL
    }

    override fun bindData(
        entity: ProductBaseEntity,
        uiVO: ProductUnitVO?,
        store: ProductScopedModuleStore?,
        listIndex: Int,
        listLoggingInfo: Chronometer?
    ) {
        val optionAttributeInfo = uiVO?.data?.displayItemVO?.otherOptionInfo
        if (!hasUnderThumbnailOption(optionAttributeInfo)) {
            // GONE rather than INVISIBLE, so the hidden group takes up no space in its parent.
            visibility = View.GONE
            return
        }
        // The check above already ensured option info is present. The safe call is needed only
        // because the compiler cannot see that through the helper.
        binding.optionAttributeInfo.bindClickableText(optionAttributeInfo?.optionInfo)
        visibility = View.VISIBLE
        ClickHookDispatcher.setOnClickListener(binding.root) {
            // A tap anywhere on the root triggers the text view's own click handling, so the whole
            // group acts as its tap target.
            binding.optionAttributeInfo.performClick()
        }
    }
}
