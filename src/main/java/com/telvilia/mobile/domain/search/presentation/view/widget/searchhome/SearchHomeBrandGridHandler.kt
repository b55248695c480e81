/*
 * Binds a grid of brand links on the search home screen. The handler creates one holder per cell
 * and binds the LinkVO at the given position. It skips positions outside the list and holders of
 * other types. Each holder shows the brand's image or a text placeholder, the styled name and an
 * optional rank. It reports clicks to an injected keyword listener along with the handler's view
 * type and the cell's adapter position.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.openplatform.image.applyRemoteImageOrDefault
import com.telvilia.mobile.commonui.rds.openplatform.image.setImageResource
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.databinding.SearchHomeBrandGridItemBinding
import com.telvilia.mobile.domain.search.presentation.viewmodel.searchhome.OnSearchHomeKeywordClickListener
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.image.updateStyle
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class SearchHomeBrandGridHandler(private val items: List<LinkVO>?, private val viewType: CommonViewType): ViewHolderHandler {

    override fun bindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val item = items?.getOrNull(position)

        if(holder is VH && item != null) {
            holder.bind(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = SearchHomeBrandGridItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        return VH(binding)
    }

    /**
     * This is an inner class so that clicks can report the handler's viewType field rather than
     * the adapter's view type int.
     */
    private inner class VH(private val binding: SearchHomeBrandGridItemBinding): RecyclerView.ViewHolder(binding.root) {
        val listener: OnSearchHomeKeywordClickListener? by inject()

        fun bind(item: LinkVO) {
            itemView.apply {
                // The whole cell collapses only when there is neither an image object nor any name
                // part.
                if (item.image == null && item.nameAttr.isNullOrEmpty()) setGone() else setVisible()

                // An image whose url is empty also takes the else branch, which gives a white fill
                // with the first name part's text as the placeholder.
                if(!item.image?.url.isNullOrEmpty()) {
                    binding.image.bindImage(item.image)
                    binding.placeHolderImage.setGone()
                } else {
                    binding.image.setImageResource(R.color.rds_white)
                    binding.placeHolderImage.setVisible()
                    binding.placeHolderImage.text = item.nameAttr?.getOrNull(0)?.text
                }

                binding.brandName.text = SpannedUtil.buildSpannableList(binding.brandName.context, item.nameAttr)
                if (item.rankValue.isNullOrEmpty()) {
                    binding.rankContainer.setGone()
                } else {
                    binding.rankContainer.setVisible()
                    binding.rank.text = item.rankValue
                }

                ClickHookDispatcher.setOnClickListener(this) { onItemClick(item) }
            }
        }

        /**
         * Width and height are applied only when positive, so a zero or negative size keeps the
         * style's default before the url is loaded.
         */
        private fun ImageComponentView.bindImage(vo: ImageVO?) {
            if (vo == null) return
            this.updateStyle {
                if ((vo.width.toInt()) > 0) width(vo.width.toInt())
                if (vo.height.toInt() > 0) height(vo.height.toInt())
            }
            binding.image.applyRemoteImageOrDefault(vo.url)
        }
        private fun onItemClick(item: LinkVO) {
            // bindingAdapterPosition is read at click time, so it reflects the cell's current
            // position rather than the one it had at bind.
            listener?.onClick(item, viewType, bindingAdapterPosition)
        }
    }
}
