/*
 * Binds a checkout section header: a styled title plus an optional rich-text description. Before
 * rendering, image items in the description are set to centered alignment with a baseline offset
 * of -2. Tapping the rendered text opens the description's popup through CheckoutPopupUtil.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsImageRichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.checkout.databinding.SubTemplateHeaderBinding
import com.telvilia.mobile.domain.checkout.dto.SubTemplateCheckoutTitleVO
import com.telvilia.mobile.domain.checkout.presentation.view.pupup.CheckoutPopupUtil
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

internal class SubTemplateHeaderViewHolder(private val binding: SubTemplateHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val headerText = binding.tvCheckoutHeaderText
    private val richText = binding.tvCheckoutHeaderRichtext

    /**
     * Changes the items in place, so the new alignment and offset stay on the data model's list,
     * not on a copy.
     */
    private fun alignRichTextItems(list: List<RichTextItemVO>?) {
        list?.forEach { item ->
            (item as? RdsImageRichTextItemVO)?.let {
                it.alignment = "CENTER"
                it.baselineOffset = -2
            }
        }
    }

    /**
     * The context comes from the binding root, and the popup data is read from vo when the click
     * happens.
     */
    private fun showPopup(holder: SubTemplateHeaderViewHolder, vo: SubTemplateCheckoutTitleVO, view: View) {
        val context = holder.binding.root.context
        val rdsPopup = vo.description.rdsPopup
        CheckoutPopupUtil.showPopup(context, rdsPopup)
    }

    fun bind(vo: SubTemplateCheckoutTitleVO?) {
        vo?.let {
            CheckoutUIUtils.setTextAttributes(headerText, it.title)
            it.description?.let { description ->
                alignRichTextItems(description.richTextList)
                richText.renderRichTextWithFlag(description.richTextList)
                // The click listener is set only when a description exists; without one, no new
                // listener is attached and the rich-text view is not rendered again.
                ClickHookDispatcher.setOnClickListener(richText) { view ->
                    showPopup(this, it, view)
                }
            }
        }
    }
}
