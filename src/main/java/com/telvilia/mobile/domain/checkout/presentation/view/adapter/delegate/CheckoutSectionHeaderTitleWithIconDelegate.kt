/*
 * Shows a checkout header row with an optional start icon, title, subtitle and region line, bound
 * from CheckoutSectionHeaderTitleWithIcon items. isForPosition claims those items,
 * createViewHolder inflates the layout, and bindViewHolder forwards each row to VH.bindItem, which
 * fills the views through CheckoutUIUtils. Views are looked up by id on every access. Those typed
 * as nullable are bound only when the layout has them.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.commonui.rds.VOUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewItemHeaderTitleWithIconBinding
import com.telvilia.mobile.domain.checkout.dto.CheckoutSectionHeaderTitleWithIcon
import com.telvilia.mobile.domain.checkout.dto.Data
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils

@CheckoutDelegate(dataClass = CheckoutSectionHeaderTitleWithIcon::class, type = "CHECKOUT_SECTION_HEADER_TITLE_WITH_ICON")
class CheckoutSectionHeaderTitleWithIconDelegate : BaseCheckoutDelegate<Data> {
    constructor(context: Context) : super(context)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder? {
        // When the parent has no context, no holder is produced.
        val vh = if (parent.context != null) {
            CheckoutViewItemHeaderTitleWithIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run {
                    VH(this)
                }
        } else {
            null
        }

        return vh
    }


    override fun isForPosition(items: MutableList<*>, position: Int): Boolean {
        // An out-of-range position gives null and so false.
        return (items.getOrNull(position) as Data?)?.let { data ->
            data is CheckoutSectionHeaderTitleWithIcon
        } ?: false
    }

    override fun bindViewHolder(items: MutableList<*>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<*>) {
        (holder as? VH)?.bindItem(items, position, holder)
    }

    class VH(private val binding: CheckoutViewItemHeaderTitleWithIconBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each getter runs findViewById on every access; no view is kept.
         */
        private val titleView get() = itemView.findViewById<TextView>(R.id.header_title_tv)
        private val subTitleView get() = itemView.findViewById<TextView>(R.id.header_sub_title_tv)

        /**
         * The region icon, title icon and container are nullable, so bindItem guards each with a
         * safe call and skips it when it is absent.
         */
        private val regionIconView: ImageView? get() = itemView.findViewById<ImageView>(R.id.header_region_icon)
        private val regionView get() = itemView.findViewById<TextView>(R.id.header_region_tv)

        private val iconView: ImageView? get() = itemView.findViewById<ImageView>(R.id.header_title_icon)


        private val layoutContainer: ViewGroup? get() = itemView.findViewById<ViewGroup>(R.id.layout_header_title)

        fun bindItem(items: MutableList<*>, position: Int, holder: VH) {
            // binding item call function
            val data = items.getOrNull(position) as Data?

            data?.let {
                // An item of another Data type leaves the holder untouched.
                if (data is CheckoutSectionHeaderTitleWithIcon) {
                    iconView?.let { iconView ->
                        CheckoutUIUtils.setImage(iconView, data.startIcon)
                    }

                    CheckoutUIUtils.setTextStripBang(holder.titleView, data.title)

                    CheckoutUIUtils.setTextStripBang(holder.subTitleView, data.subTitle)

                    // The title block is hidden only when there is neither title text nor a start
                    // icon. For example, an empty title with a start icon keeps the block.
                    if (VOUtil.isTextEmpty(data.title) && data.startIcon == null) {
                        layoutContainer?.visibility = View.GONE
                    }

                    // With no region, this bind does not touch the region text or icon.
                    data.region?.let { region ->
                        CheckoutUIUtils.setTextStripBang(holder.regionView, region.text)
                        holder.regionIconView?.let { iconView ->
                            CheckoutUIUtils.setImage(iconView, region.startIcon)
                        }
                    }
                }
            }
        }
    }
}
