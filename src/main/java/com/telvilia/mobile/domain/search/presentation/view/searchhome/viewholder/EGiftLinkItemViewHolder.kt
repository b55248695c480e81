/*
 * Shows an e-gift link entry inside autocomplete results as a thumbnail sized from its data, a
 * breadcrumb of text segments separated by arrow icons, and a link button. A click on the button
 * reports to an AutoCompleteEventListener with a logging DTO and the link URL. create inflates the
 * layout and keeps the listener only when it has that type. bindSection calls bindThumbnail,
 * bindBreadcrumb, buildLoggingDto and bindLink in that order, but only when the child is an
 * AutoCompleteKeywordVO that carries an egiftLink. Divider state is set for every child that
 * passes the first check, and when hideLastDivider is true the section's last child hides both
 * divider views.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.SearchHomeSection
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteEgiftLinkBinding
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO
import com.telvilia.mobile.domain.search.dto.EGiftLinkVO
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.presentation.view.util.SearchKeywordViewExtensions
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.R
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setImageDrawableTinted

@IgnoreInGeneratedCoverageReport(
    "This should be covered under ui tests"
)
class EGiftLinkItemViewHolder(itemView: View, private val eventListener: AutoCompleteEventListener?, private val hideLastDivider: Boolean) : SearchKeywordRecyclerAdapter.BaseViewHolder(itemView) {
    /**
     * Binds to an already inflated itemView instead of inflating one, so the view must come from
     * the item_auto_complete_egift_link layout, as create provides.
     */
    private val binding = ItemAutoCompleteEgiftLinkBinding.bind(itemView)

    override fun bindSection(section: GroupSection?, groupIndex: GroupExpandableRecyclerAdapter.GroupIndex?) {
        if (section !is SearchHomeSection || groupIndex == null) {
            return
        }
        val child = section.getChild(groupIndex.itemIndex)
        // Any other child type becomes null, so the e-gift block below is skipped and the
        // thumbnail, breadcrumb and link keep whatever an earlier bind set.
        val keywordVO = if (child is AutoCompleteKeywordVO) child else null
        val eGiftLink = keywordVO?.egiftLink
        if (eGiftLink != null) {
            bindThumbnail(eGiftLink.thumbnail)
            bindBreadcrumb(eGiftLink.breadcrumb)
            val loggingVO = buildLoggingDto(keywordVO, eGiftLink, section.sectionKey)
            bindLink(eGiftLink.linkText, eGiftLink.linkUrl, loggingVO)
        }

        val index = groupIndex.itemIndex
        // Example: with three children, only itemIndex 2 hides the dividers, and only when
        // hideLastDivider is true. Every other row, including a recycled one that was last before,
        // goes through applyViewPairState.
        if (index == section.children.size - 1 && hideLastDivider) {
            binding.dividerLine.visibility = View.GONE
            binding.dividerLineV2.visibility = View.GONE
        } else {
            SearchKeywordViewExtensions.applyViewPairState(binding.dividerLine, binding.dividerLineV2)
        }
    }

    /**
     * Builds the DTO from the keyword's typed text, keyword, type and rank plus the link's
     * category id and name. It returns null only for a null keywordVO, which the caller cannot
     * pass because it calls this only inside the eGiftLink != null branch. A null sectionKey is
     * sent as an empty string.
     */
    private fun buildLoggingDto(
        keywordVO: AutoCompleteKeywordVO?,
        eGiftLinkVO: EGiftLinkVO,
        sectionKey: String?
    ): AutoCompleteListLoggingDTO? {
        if (keywordVO == null) return null
        return AutoCompleteListLoggingDTO.Builder()
            .userTypingKeyword(keywordVO.userTypingKeyword)
            .keyword(keywordVO.keyword)
            .categoryId(eGiftLinkVO.categoryId)
            .type(keywordVO.type)
            .sectionKey(sectionKey ?: "")
            .rank(keywordVO.rank)
            .categoryName(eGiftLinkVO.categoryName)
            .build()
    }

    /**
     * Text and listener are reset on every bind. A click sends the DTO and URL captured here, and
     * does nothing while eventListener is null.
     */
    private fun bindLink(linkText: String?, linkUrl: String?, loggingDTO: AutoCompleteListLoggingDTO?) {
        binding.linkButton.text = linkText
        ClickHookDispatcher.setOnClickListener(binding.linkButton) {
            eventListener?.onEGiftLinkItemButtonClick(loggingDTO, linkUrl)
        }
    }

    /**
     * The ImageVO's width and height go through Dp.convertToPixels and then set the view's layout
     * size, so the thumbnail follows the size carried by the data rather than the layout's own
     * size. The image is loaded after that.
     */
    private fun bindThumbnail(imageVO: ImageVO) {
        WidgetUtil.setLayoutSize(
            binding.thumbnailView,
            Dp.convertToPixels(binding.thumbnailView.context, imageVO.width),
            Dp.convertToPixels(binding.thumbnailView.context, imageVO.height)
        )
        ImageLoader.newRequester()
            .load(imageVO.url)
            .into(binding.thumbnailView)
    }

    /**
     * Old views are removed first because the holder is reused. Example: paths [A, B, C] produce
     * A, arrow, B, arrow, C. An empty list adds nothing, and last() is never reached because the
     * loop body does not run.
     */
    private fun bindBreadcrumb(paths: List<TextAttributeVO?>) {
        binding.breadcrumbLayout.removeAllViews()
        paths.forEach { path: TextAttributeVO? ->
            val textView: TextView = createTextView(binding.breadcrumbLayout.context, path)
            binding.breadcrumbLayout.addView(textView)
            // The check compares values, not positions, so any element equal to the last one, such
            // as a repeated segment or a null when the last entry is also null, gets no arrow
            // after it.
            if (paths.last() != path) {
                val divider: ImageView = createDivider(binding.breadcrumbLayout.context)
                binding.breadcrumbLayout.addView(divider)
            }
        }
    }

    private fun createTextView(context: Context, attributeVO: TextAttributeVO?): TextView {
        val textView = TextView(context)
        // Each segment takes its styling from its own attribute through SpannedUtil, so segments
        // can look different from each other.
        textView.text = SpannedUtil.toSpannableFromAttribute(context, attributeVO)
        return textView
    }

    private fun createDivider(context: Context): ImageView {
        val divider = ImageView(context)
        // Each arrow is a 16 dp square with 4 dp of margin on each side, converted to pixels for
        // this context.
        val layoutParams = LinearLayout.LayoutParams(Dp.convertToPixels(context, 16), Dp.convertToPixels(context, 16))
        layoutParams.leftMargin = Dp.convertToPixels(context, 4)
        layoutParams.rightMargin = Dp.convertToPixels(context, 4)
        divider.layoutParams = layoutParams
        divider.setImageDrawableTinted(context.getDrawableSafely(R.drawable.rds_ic_arrow_right_outline), context.getColorStateListSafely(R.color.rds_gray_400))
        return divider
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: EventListener?, hideLastDivider: Boolean): EGiftLinkItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(com.telvilia.mobile.domain.search.R.layout.item_auto_complete_egift_link, parent, false)

            // A listener of any other type becomes null here, so button clicks report nothing.
            return EGiftLinkItemViewHolder(view, listener as? AutoCompleteEventListener, hideLastDivider)
        }
    }
}
