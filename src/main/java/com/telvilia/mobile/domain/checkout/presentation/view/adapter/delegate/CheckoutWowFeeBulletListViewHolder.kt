/*
 * Binds a WowFeeBulletListVO into a heading text and a container that holds one generated TextView
 * of bullet lines. bind applies the template style to the root and the content style to the
 * container, sets the heading, then clears the container and adds a fresh TextView built by
 * createBulletTextView. That builder joins every entry into one SpannableStringBuilder: entries
 * with a bulletStyle become bullet spans and the rest become plain styled text.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemBulletListTextBinding
import com.telvilia.mobile.domain.checkout.dto.BulletListStyleVO
import com.telvilia.mobile.domain.checkout.dto.BulletListVO
import com.telvilia.mobile.domain.checkout.dto.WowFeeBulletListVO
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext

class CheckoutWowFeeBulletListViewHolder(private val binding: CheckoutViewItemBulletListTextBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns null only for a null list; an empty list still gives a TextView with empty text.
     */
    private fun createBulletTextView(list: List<BulletListVO>?): TextView? {
        list ?: return null

        return TextView(itemView.context).apply {
            setLineSpacing(WidgetUtil.pxToDp(4), 1f)
            val spannableStringBuilder = SpannableStringBuilder()
            list.forEach { vo ->
                vo.bulletStyle?.let {
                    val bulletText = CheckoutUIUtils.buildBulletText(
                        itemContext, vo.text, (it.gapWidth ?: 10).dpToPixels(itemView.context), it.bulletColor
                    )
                    spannableStringBuilder.append(bulletText)
                    if (vo != list.last()) {
                        spannableStringBuilder.append("\n")
                    }
                } ?: spannableStringBuilder.append(CheckoutUIUtils.buildStyledText(itemContext, vo.text, null, true))
            }
            text = spannableStringBuilder
        }
    }

    private fun applyContentStyle(vo: BulletListStyleVO?) {
        vo ?: return
        // When spaceBetweenTextAndBulletList is null the top margin defaults to 12 dp; a null
        // style leaves the margin unchanged.
        WidgetUtil.setTopMargin(binding.container, (vo.spaceBetweenTextAndBulletList ?: 12).dpToPixels(binding.container.context))
    }

    private fun applyTemplateStyle(vo: StyleVO?) {
        vo ?: return
        binding.root.apply {
            // The drawable is built from the style itself and replaces the root background, then
            // start/end margins and padding follow.
            WidgetUtil.applyBackground(this, WidgetUtil.createStyledDrawable(vo, context, true))
            WidgetUtil.setStartEndMargins(this, vo.margin)
            WidgetUtil.setPaddingFromVo(this, vo.padding)
        }
    }

    fun bind(data: WowFeeBulletListVO) {
        // Both style steps return early on null, leaving the previous layout values in place.
        applyTemplateStyle(data.templateStyle)
        applyContentStyle(data.contentStyle)
        CheckoutUIUtils.setTextStripBang(binding.text, data.text)

        data.bulletListText?.let {
            // Clearing first keeps a rebind from stacking a second TextView onto the one from the
            // previous bind.
            binding.container.removeAllViews()
            createBulletTextView(it)?.apply {
                binding.container.visibility = View.VISIBLE
                binding.container.addView(this)
            } ?: run { binding.container.visibility = View.GONE }
        }
    }
}
