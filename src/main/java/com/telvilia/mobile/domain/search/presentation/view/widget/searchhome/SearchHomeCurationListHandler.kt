/*
 * Supplies the view holders for a list of curation links. Each row shows the link's styled name
 * and, when the link has an image, that image cropped to fill its view. createViewHolder inflates
 * one item layout per holder. bindViewHolder looks up the LinkVO at the adapter position and binds
 * it. A tap on a row reports the link, this handler's CommonViewType and the row's position to an
 * injected click listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.SearchHomeCurationItemBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeKeywordClickListener
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SearchHomeCurationListHandler(
    private val links: List<LinkVO>?,
    private val viewType: CommonViewType
) : ViewHolderHandler {

    override fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchHomeCurationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VH(binding)
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are ignored. A null list or an out-of-range position also
        // skips binding, so the holder keeps whatever it last showed.
        if (holder !is VH) return

        links?.getOrNull(position)?.let {
            holder.bind(it)
        }
    }

    private inner class VH(private val binding: SearchHomeCurationItemBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is nullable, so a tap does nothing when injection yields no listener.
         */
        val listener: OnSearchHomeKeywordClickListener? by inject()

        fun bind(linkVO: LinkVO) {
            binding.cAvenueBrand.text = SpannedUtil.buildSpannableList(itemContext, linkVO.getNameAttr())
            // The image view is shown only when the link has an image and hidden (gone) otherwise,
            // so a recycled row never keeps a stale picture slot.
            linkVO.image?.let {
                ImageLoader.requesterFromContext(itemView.context).load(it.url).centerCrop().into(binding.imageCAvenueCuration)
                binding.imageCAvenueCuration.setVisible()
            } ?: run {
                binding.imageCAvenueCuration.setGone()
            }
            // This clips the image to its view's outline, so the crop follows the view's shape
            // rather than its bounds.
            binding.imageCAvenueCuration.clipToOutline = true
            ClickHookDispatcher.setOnClickListener(itemView) {
                // Inside the inner class, viewType is the handler's CommonViewType, not the Int
                // from createViewHolder. bindingAdapterPosition is read when the tap happens, not
                // when the row is bound.
                listener?.onClick(linkVO, viewType, bindingAdapterPosition)
            }
        }
    }
}
