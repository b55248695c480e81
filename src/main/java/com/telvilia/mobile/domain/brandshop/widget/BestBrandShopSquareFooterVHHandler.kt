/*
 * Supplies the footer cell of the brand list. The owning view stores a HeaderVO and a click
 * listener here. Each footer holder is inflated from the arrow layout and bound with those two
 * values, so every footer shows whatever was set last.
 */
package com.telvilia.mobile.domain.brandshop.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.commonui.widget.list.viewholder.ViewHolderHandler
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopViewItemAllBrandNaviArrowBinding
import com.telvilia.mobile.image.loader.ImageLoader

class BestBrandShopSquareFooterVHHandler : ViewHolderHandler {
    private var footerLink: HeaderVO? = null
    /**
     * This must be set through setClickListener before the first bind, because reading an unset
     * lateinit property throws.
     */
    private lateinit var footerButtonClickListener: View.OnClickListener

    fun setFooterLink(footer: HeaderVO?) {
        footerLink = footer
    }

    fun setClickListener(listener: View.OnClickListener) {
        footerButtonClickListener = listener
    }

    /**
     * Holders of any other type are skipped silently by the safe cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        (holder as? AllBrandNaviButtonVH)?.bind(footerLink, footerButtonClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = BrandshopViewItemAllBrandNaviArrowBinding.inflate(LayoutInflater.from(parent?.context)).root
        return AllBrandNaviButtonVH(view)
    }

    private class AllBrandNaviButtonVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views come from binding the same item view.
         */
        private val arrowImage = BrandshopViewItemAllBrandNaviArrowBinding.bind(itemView).brandshopAllBrandNaviArrowImage
        private val textView = BrandshopViewItemAllBrandNaviArrowBinding.bind(itemView).brandshopAllBrandNaviArrowText

        /**
         * The listener is reattached on every bind. With a null footer, or a footer without an
         * image or moreLink, the matching view keeps its earlier content.
         */
        fun bind(footerLink: HeaderVO?, listener: View.OnClickListener) {
            itemView.setOnClickListener(listener)

            footerLink?.let { link ->
                link.image?.let { imageVO ->
                    ImageLoader.getInstance().load(imageVO.url).into(arrowImage)
                }
                link.moreLink?.let { moreLinkUrlVO ->
                    textView.text = SpannedUtil.toSpanned(moreLinkUrlVO.attributedTitle)
                }
            }
        }
    }
}
