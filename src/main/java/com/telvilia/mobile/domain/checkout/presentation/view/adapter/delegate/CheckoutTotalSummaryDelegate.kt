/*
 * Renders the checkout total as a title, a price and a wrapping row of tags. The delegate creates
 * VH from view binding, claims CheckoutTotalSummary items, and hands the list and position to
 * VH.bind. bind checks the type again, sets both texts, and rebuilds every tag from scratch after
 * clearing the container. Each tag's start icon is set later, when its asynchronous image load
 * completes.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.commonui.rds.RdsStyleUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemTotalSummaryBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutTagVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutTotalSummary
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.foundation.util.view.getHolderContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.Tag
import com.telvilia.mobile.rds.parts.util.visible
import com.google.android.flexbox.FlexboxLayout

@CheckoutDelegate(dataClass = CheckoutTotalSummary::class, type = "CHECKOUT_TOTAL_SUMMARY")
class CheckoutTotalSummaryDelegate(context: Context) : BaseCheckoutDelegate(context) {
    /**
     * These views are looked up by id on every property access rather than read from the binding,
     * and each is null when the id is not found.
     */
    class VH(private val binding: CheckoutViewItemTotalSummaryBinding) : RecyclerView.ViewHolder(binding.root) {
        val tagsContainer: FlexboxLayout?
            get() = itemView.findViewById(R.id.tags_container)
        val titleView: TextView?
            get() = itemView.findViewById(R.id.tv_title)
        val priceView: TextView?
            get() = itemView.findViewById(R.id.tv_price)

        /**
         * Tags with null or empty content are dropped before counting. For example, three items
         * with one empty tagContent add two Tag views. The container is cleared even when items is
         * null, so a summary without tags removes the tags left by a previous bind.
         */
        private fun addTags(context: Context, tags: FlexboxLayout?, items: List<CheckoutTagVO>?) {
            val filterTags = items?.filter { !it.tagContent.isNullOrEmpty() }
            val tagCount = filterTags?.count() ?: 0
            tags?.removeAllViews()

            for (i in 0 until tagCount) {
                val data = filterTags?.get(i)

                data?.let { vo ->
                    val tag = Tag.create(context, RdsStyleUtil.toTagStyle(vo.tagStyle))
                    tag.visible()

                    // The icon is set when the bitmap arrives, and a failed or null bitmap clears
                    // it.
                    ImageLoader.requesterFromContext(context).load(vo.startIconUrl).into { bitmap: Bitmap? ->
                        tag.setStartIcon(bitmap?.let { BitmapDrawable(context.resources, bitmap) })
                    }

                    tag.setText(CheckoutUIUtils.buildStyledText(context, vo.tagContent, null, false))

                    // The tint is applied right away, before the icon may have loaded.
                    tag.setStartIconTintColor(WidgetUtil.parseColor(vo.tintColor))

                    tags?.addView(tag)
                }

            }
        }

        /**
         * When called from bindViewHolder, holder is this same instance.
         */
        fun bind(items: List<*>, position: Int, holder: VH) {
            val totalSummary = items.getOrNull(position) as Data?
            if (totalSummary is CheckoutTotalSummary) {
                CheckoutUIUtils.setTextStripBang(holder.titleView, totalSummary.title)
                CheckoutUIUtils.setTextStripBang(holder.priceView, totalSummary.price)

                // Tags are rebuilt only when the holder has a context; otherwise the container
                // keeps whatever it showed before.
                holder.getHolderContext()?.also { context ->
                    val tags: FlexboxLayout? = holder.tagsContainer
                    val data = totalSummary.tags?.toList()
                    this.addTags(context, tags, data)
                }
            }
        }
    }

    /**
     * Returns null when the parent has no context, which the nullable return type permits.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        return parent.context?.let { context ->
            val binding = CheckoutViewItemTotalSummaryBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            VH(binding)
        }
    }

    override fun isForPosition(items: List<*>, position: Int): Boolean {
        val item = items.getOrNull(position) as Data?
        return item is CheckoutTotalSummary
    }

    override fun bindViewHolder(items: List<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<*>) {
        if (holder !is VH) return

        // The holder is passed as its own argument because bind reads views through that
        // parameter.
        holder.bind(items, position, holder)
    }
}
