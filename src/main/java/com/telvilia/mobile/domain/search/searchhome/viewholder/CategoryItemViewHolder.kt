/*
 * Shows one auto-complete category-link suggestion as a row: thumbnail, category name, breadcrumb,
 * optional logo, link text, arrow image, divider and a trailing gray spacer. bindSection reads the
 * AutoCompleteKeywordVO at the child position and shows or hides views according to which
 * category-link fields are present. It sizes images from their ImageVO dimensions, points the
 * breadcrumb's right constraint at the logo or the link text, and stores an
 * AutoCompleteListLoggingDTO on itemView's tag. A click passes that DTO and the link URL to the
 * AutoCompleteEventListener, when the constructor's listener is one.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.util.EventListener
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection
import com.telvilia.mobile.domain.search.dto.AutoCompleteKeywordVO
import com.telvilia.mobile.domain.search.dto.AutoCompleteListLoggingDTO
import com.telvilia.mobile.domain.search.searchhome.AutoCompleteEventListener
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class CategoryItemViewHolder(itemView: View, listener: EventListener?,
                             hasRecentWordGroupSection: Boolean) : SearchKeywordRecyclerAdapter.BaseViewHolder(itemView) {
    /**
     * All child views are looked up once, at construction, and reused on every bind.
     */
    private val thumbnailView: ImageView = itemView.findViewById(R.id.category_link_thumbnail)
    private val nameView: TextView = itemView.findViewById(R.id.category_link_name)
    private val breadcrumbView: TextView = itemView.findViewById(R.id.category_link_breadcrumb)
    private val linkTextView: TextView = itemView.findViewById(R.id.category_link_text)
    private val logoView: ImageView = itemView.findViewById(R.id.category_link_logo)
    private val arrowView: ImageView = itemView.findViewById(R.id.category_link_arrow)
    private val dividerView: View = itemView.findViewById(R.id.divider_line)
    private val emptyView: View = itemView.findViewById(R.id.gray_empty_view)

    /**
     * Stays null unless the listener passed in is an AutoCompleteEventListener; otherwise clicks
     * are ignored.
     */
    private var autoCompleteListener: AutoCompleteEventListener? = null

    /**
     * When true, the last row in the section hides its divider line.
     */
    private val hasRecentWordGroup  = hasRecentWordGroupSection

    init {
        if (listener is AutoCompleteEventListener) {
            autoCompleteListener = listener
        }
    }

    override fun bindSection(section: GroupSection<*, *>?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // A null section also returns here, because null is not a SearchHomeSection.
        if (section !is SearchHomeSection) {
            return
        }

        val childItem = if (section != null && index != null) section.getChildItem(index.childPosition) else null
        // The nullable type check also matches a null child, so keywordVO is null in that case and
        // the check below returns.
        val keywordVO = if (childItem is AutoCompleteKeywordVO?) childItem as AutoCompleteKeywordVO? else null
        // Rows without a categoryLinkEntity are left as they were last bound.
        if (keywordVO?.categoryLinkEntity == null) {
            return
        }

        // A missing thumbnail collapses its view with GONE, so it takes no space in the layout.
        if (keywordVO.categoryLinkEntity.thumbnail == null) {
            thumbnailView.visibility = View.GONE
        } else {
            thumbnailView.visibility = View.VISIBLE
            applyImageSize(thumbnailView, keywordVO.categoryLinkEntity.thumbnail)
            loadImage(keywordVO.categoryLinkEntity.thumbnail.url, thumbnailView)
        }

        if (keywordVO.categoryLinkEntity.linkImage == null) {
            logoView.visibility = View.GONE
        } else {
            logoView.visibility = View.VISIBLE
            applyImageSize(logoView, keywordVO.categoryLinkEntity.linkImage)
            loadImage(keywordVO.categoryLinkEntity.linkImage.url, logoView)
            // set breadcrumb's layout
            val layoutParams = breadcrumbView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.rightToLeft = logoView.id
            }
        }
        // The arrow is sized and loaded only when its image is present; this method never changes
        // its visibility.
        if (keywordVO.categoryLinkEntity.rightArrowImage != null) {
            applyImageSize(arrowView, keywordVO.categoryLinkEntity.rightArrowImage)
            loadImage(keywordVO.categoryLinkEntity.rightArrowImage.url, arrowView)
        }

        if (keywordVO.categoryLinkEntity.linkText != null) {
            linkTextView.text = SpannedUtil.toSpanned(keywordVO.categoryLinkEntity.linkText)
            linkTextView.visibility = View.VISIBLE

            // set breadcrumb's layout
            val layoutParams = breadcrumbView.layoutParams
            if (layoutParams is ConstraintLayout.LayoutParams) {
                layoutParams.rightToLeft = linkTextView.id
            }
            // For example, with 5 child items, childPosition 4 is the last one, so it shows the
            // gray empty view.
            val isLastElement = if (index == null) false else index.childPosition == section.childItems.size - 1
            emptyView.visibility = if (isLastElement) View.VISIBLE else View.GONE
        } else {
            linkTextView.visibility = View.GONE
            // Without link text, the spacer stays hidden even on the last row.
            emptyView.visibility = View.GONE
        }

        // With a recent-word group and 3 child items, only childPosition 2 hides its divider.
        // Every other row, and every row when hasRecentWordGroup is false, shows it.
        dividerView.visibility = if (hasRecentWordGroup &&
                                     index != null &&
                                     index.childPosition == section.childItems.size - 1) View.GONE else View.VISIBLE
        nameView.text = SpannedUtil.toSpanned(keywordVO.categoryLinkEntity.categoryName)
        breadcrumbView.text = SpannedUtil.toSpanned(keywordVO.categoryLinkEntity.breadcrumb)

        // A new DTO is built on every bind and carries both the typed keyword and the alias
        // keyword, plus the list title taken from the section.
        itemView.tag = AutoCompleteListLoggingDTO.Builder().originalKeyword(keywordVO.userTypingKeyword) /* original keyword */
            .aliasKeyword(keywordVO.keyword) /* aliase keyword */
            .categoryId(keywordVO.categoryLinkEntity.categoryId) /* category ID */
            .listType(keywordVO.type) /* list type */
            .listTitle(section.title) /* list title */
            .rank(keywordVO.rank).categoryName(keywordVO.categoryLinkEntity.obtainCategoryName()).build() /* category name */
        // Captures this bind's keywordVO, so the link URL passed on the click is the one bound
        // here.
        itemView.setOnClickListener { view -> onItemClick(this@CategoryItemViewHolder, keywordVO, view) }
    }

    private fun onItemClick(holder: CategoryItemViewHolder, vo: AutoCompleteKeywordVO, view: View) {
        // The cast below relies on the tag being the DTO that bindSection stored.
        if (holder.itemView.tag == null) {
            return
        }
        holder.autoCompleteListener?.onKeywordClick(holder.itemView.tag as AutoCompleteListLoggingDTO,
                                                    vo.categoryLinkEntity.linkUrl)
    }

    private fun loadImage(url: String?, imageView: ImageView) {
        // A null or empty URL skips the load, and the view keeps whatever drawable it had.
        if (StringUtil.isEmpty(url)) {
            return
        }
        ImageLoader.get().load(url, true).into(imageView)
    }

    /**
     * Converts the ImageVO's width and height from dp to pixels with Dp.toPixel. Assigning
     * layoutParams back makes the view lay itself out again. A null imageVO leaves the size
     * unchanged.
     */
    private fun applyImageSize(imageView: ImageView, imageVO: ImageVO?) {
        if (imageVO == null) {
            return
        }
        val layoutParams = imageView.layoutParams
        layoutParams.width = Dp.toPixel(imageView, imageVO.width)
        layoutParams.height = Dp.toPixel(imageView, imageVO.height)
        imageView.layoutParams = layoutParams
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: EventListener?, hasRecentWordGroupSection: Boolean): CategoryItemViewHolder {
            // Inflates without attaching, because the RecyclerView adds the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.search_category_links, parent, false)
            return CategoryItemViewHolder(view, listener, hasRecentWordGroupSection)
        }
    }
}
