/*
 * Binds one search-autocomplete row that shows an e-gift link as a thumbnail, a breadcrumb trail
 * and tappable link text. bindSection takes the AutoCompleteKeywordVO at the child position of a
 * SearchHomeSection. If that item carries an egiftLink, it sizes and loads the thumbnail, rebuilds
 * the breadcrumb with arrow separators and wires the link tap to hand a logging DTO and the URL to
 * the listener. The divider is set on every bind, whether or not the item had a link. The
 * companion factory inflates the layout and keeps the listener only when it is an
 * AutoCompleteEventListener.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.common.util.EventListener
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteEgiftLinkBinding
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO
import com.telvilia.mobile.domain.search.dto.EGiftLinkVO
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getColorCompat
import com.telvilia.mobile.rds.parts.util.getDrawableCompat
import com.telvilia.mobile.rds.parts.util.setTintedDrawable

class EGiftLinkItemViewHolder(
    itemView: View,
    private val autoCompleteEventListener: AutoCompleteEventListener?,
    private val hasRecentWordGroupSection: Boolean
) : SearchKeywordRecyclerAdapter.BaseViewHolder(itemView) {

    /**
     * Binds to the already inflated itemView; this holder inflates nothing itself.
     */
    private val binding = ItemAutoCompleteEgiftLinkBinding.bind(itemView)

    /**
     * Builds one breadcrumb separator: a 16 dp square arrow, tinted gray, with 4 dp on each side.
     */
    private fun createArrowView(context: Context): ImageView {
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                Dp.toPx(context, 16),
                Dp.toPx(context, 16)
            ).apply {
                leftMargin = Dp.toPx(context, 4)
                rightMargin = Dp.toPx(context, 4)
            }
            setTintedDrawable(
                context.getDrawableCompat(R.drawable.rds_ic_arrow_right_outline),
                context.getColorCompat(R.color.rds_gray_400)
            )
        }
    }

    /**
     * Combines the keyword's typing, rank and type data with the link's category id and name; a
     * null requestId is sent as an empty string.
     */
    private fun buildLoggingDto(
        autoCompleteKeyword: AutoCompleteKeywordVO?,
        eGiftLinkVO: EGiftLinkVO,
        requestId: String?
    ): AutoCompleteListLoggingDTO? {
        if (autoCompleteKeyword == null) return null
        return AutoCompleteListLoggingDTO.Builder()
            .userTypingKeyword(autoCompleteKeyword.userTypingKeyword)
            .keyword(autoCompleteKeyword.keyword)
            .categoryId(eGiftLinkVO.categoryId)
            .type(autoCompleteKeyword.type)
            .requestId(requestId ?: "")
            .rank(autoCompleteKeyword.rank)
            .categoryName(eGiftLinkVO.categoryName)
            .build()
    }
    
    private fun createBreadcrumbText(context: Context, textAttr: TextAttributeVO): TextView =
        TextView(context).apply {
            text = SpannedUtil.toSpanned(textAttr)
        }

    /**
     * Clearing first is needed because holders are recycled; without it each bind would append a
     * new trail after the old one.
     */
    private fun renderBreadcrumb(breadcrumb: List<TextAttributeVO>) {
        binding.breadcrumbLayout.removeAllViews()
        breadcrumb.forEach { textAttributeVO ->
            binding.breadcrumbLayout.addView(createBreadcrumbText(binding.breadcrumbLayout.context, textAttributeVO))
            // Compares with equals, so an entry equal to the last one gets no arrow after it.
            // Entries A, B, C render as A > B > C. An empty list never reaches last(), because
            // forEach runs zero times.
            if (breadcrumb.last() != textAttributeVO) {
                binding.breadcrumbLayout.addView(createArrowView(binding.breadcrumbLayout.context))
            }
        }
    }

    private fun bindLink(linkText: String, linkUrl: String, logging: AutoCompleteListLoggingDTO?) {
        binding.linkTextView.text = linkText
        // The listener is replaced on every bind, so a tap always reports the current item's URL
        // and DTO; with no listener the tap does nothing.
        binding.linkTextView.setOnClickListener {
            autoCompleteEventListener?.onKeywordLogged(logging, linkUrl)
        }
    }

    /**
     * The view is sized from the VO's dp width and height before loading, so the slot has its
     * final size while the image arrives.
     */
    private fun bindThumbnail(imageVo: ImageVO) = with(binding.thumbnailImageView) {
        WidgetUtil.setViewSize(
            this,
            Dp.toPx(context, imageVo.width),
            Dp.toPx(context, imageVo.height)
        )
        ImageLoader.getInstance()
            .load(imageVo.url)
            .into(binding.thumbnailImageView)
    }

    /**
     * An early return leaves whatever a recycled view showed before. With 5 items and a
     * recent-word section present, child position 4 hides the divider and positions 0 to 3 show
     * it.
     */
    override fun bindSection(section: GroupSection<*, *>?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        if (section !is SearchHomeSection) return
        if (index == null) return
        // A safe cast, so a non-keyword item skips the link block but still gets its divider set;
        // the section's title is passed in as the request id.
        val autoCompleteKeyword = section.getItem(index.childPosition()) as? AutoCompleteKeywordVO
        autoCompleteKeyword?.egiftLink?.let { eGiftLink ->
            bindThumbnail(eGiftLink.thumbnail)
            renderBreadcrumb(eGiftLink.breadcrumb)
            bindLink(eGiftLink.linkText, eGiftLink.linkUrl, buildLoggingDto(autoCompleteKeyword, eGiftLink, section.title))
        }
        // The divider of the last item is hidden when a recent-word section follows
        binding.divider.visibility = if (index.childPosition() == section.getItems().size - 1 && hasRecentWordGroupSection) View.GONE else View.VISIBLE
    }

    companion object {

        /**
         * Static for Java callers; the listener cast yields null for any other EventListener type.
         */
        @JvmStatic
        fun createViewHolder(parent: ViewGroup, listener: EventListener?, hasRecentWordGroupSection: Boolean): EGiftLinkItemViewHolder =
            EGiftLinkItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(com.telvilia.mobile.domain.search.R.layout.item_auto_complete_egift_link, parent, false),
                listener as? AutoCompleteEventListener,
                hasRecentWordGroupSection
            )
    }
}
