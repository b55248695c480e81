/*
 * Shows one recommended keyword from a search-home section as a single bordered keyword view. That
 * view is the binding's root, and it gets the keyword text, a transparent fill, a fixed border
 * color and, when expanded is true, a close end icon. bindSection stores the section's child
 * wrapper on the root's tag. A click passes that wrapper and the child position to the search-home
 * listener, but only when the constructor's listener is a SearchHomeEventListener.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.util.EventListener
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2KeywordItemRdsBinding
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordListVO
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.rds.parts.util.getColorCompat

class CAvenueKeywordItemHolder(private val binding: SearchHomeV2KeywordItemRdsBinding, eventListener: EventListener) : SearchKeywordRecyclerAdapter.BaseViewHolder(binding.root) {
    /**
     * Stays null for any listener that is not a SearchHomeEventListener, and then clicks are
     * dropped.
     */
    private var eventListener: SearchHomeEventListener? = null

    init {
        if (eventListener is SearchHomeEventListener) {
            this.eventListener = eventListener
        }
    }

    /**
     * Turns a color string into a color int. A null string gives Color.TRANSPARENT. A string that
     * Color.parseColor rejects with an exception falls back to the "#000000" literal. For example,
     * parseColor(null) returns TRANSPARENT, and bindSection uses that as the fill.
     */
    private fun parseColor(colorStr: String?): Int {
        return try {
            colorStr?.run {
                Color.parseColor(colorStr)
            } ?: Color.TRANSPARENT
        } catch (e: Exception) {
            Color.parseColor("#000000")
        }
    }

    override fun bindSection(groupSection: GroupSection<*, *>?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // Null or wrong-typed input leaves the view as it was last bound.
        if (groupSection == null || index == null || groupSection !is SearchHomeSection) {
            return
        }

        val childItem = groupSection.getChildItem(index.childPosition)
        if (childItem !is RecommendedKeywordListVO) {
            return
        }

        val keywordListVO = childItem as RecommendedKeywordListVO?
        val wrapper = groupSection.getChildItemWrapper(index.childPosition)
        // The wrapper stored here is what onItemClick reads back from the view at click time.
        binding.root.tag = wrapper
        binding.root.let {
            it.text = keywordListVO!!.keyword
            // The fill is always transparent, since parseColor(null) gives TRANSPARENT. Only the
            // border takes the constant below.
            it.setSingleColorBackground(parseColor(null), parseColor(BORDER_COLOR_DEFAULT_IN_FRESH_CATEGORY_SEARCH))
            it.setTextColor(it.context.getColorCompat(R.color.rds_bluegray_900))
            // A resource id of 0 means no end icon. The close icon appears only while expanded is
            // true.
            it.setEndIconResource(if (expanded) R.drawable.rds_ic_close_outline else 0)
            // Set again on each bind, so the click reports this bind's index.childPosition.
            binding.root.setOnClickListener {
                onItemClick(this@CAvenueKeywordItemHolder, index, it)
            }
        }
    }

    private fun onItemClick(holder: CAvenueKeywordItemHolder, index: GroupExpandableRecyclerAdapter.GroupIndex, v: View) {
        val itemWrapper = v.tag
        // Reports the click only when the tag holds a ChildItemWrapper, which is the object
        // bindSection stored.
        if (itemWrapper is SearchHomeSection.ChildItemWrapper<*>) {
            holder.eventListener?.onChildItemViewClicked(
                itemWrapper as SearchHomeSection.ChildItemWrapper<*>, v, index.childPosition)
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, eventListener: EventListener): CAvenueKeywordItemHolder {
            val binding: SearchHomeV2KeywordItemRdsBinding = SearchHomeV2KeywordItemRdsBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            return CAvenueKeywordItemHolder(binding, eventListener)
        }

        /**
         * The border color for every keyword row, passed through parseColor.
         */
        const val BORDER_COLOR_DEFAULT_IN_FRESH_CATEGORY_SEARCH = "#C4CDD5"
    }
}
