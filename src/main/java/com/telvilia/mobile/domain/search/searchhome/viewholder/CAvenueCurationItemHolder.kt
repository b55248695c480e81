/*
 * Shows one recommended keyword from a search-home section as a curation row, with the keyword
 * text and an optional icon. The adapter gets the holder from create and then calls bindSection
 * for each position it shows. bindSection puts the section's child wrapper on the root view's tag.
 * A click reads that tag back and reports it, with the child position, to the search-home
 * listener. Clicks reach a listener only when the constructor was given a SearchHomeEventListener.
 */
package com.telvilia.mobile.domain.search.searchhome.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.domain.search.common.util.EventListener
import com.telvilia.mobile.domain.search.common.util.SearchHomeEventListener
import com.telvilia.mobile.domain.search.common.widget.SearchHomeSection
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2CurationItemBinding
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordListVO
import com.telvilia.mobile.domain.search.searchhome.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorCompat

class CAvenueCurationItemHolder(val binding: SearchHomeV2CurationItemBinding, eventListener: EventListener?) : SearchKeywordRecyclerAdapter.BaseViewHolder(binding.root) {
    /**
     * Taken from itemView once, at construction, and handed to ImageLoader.with for every icon
     * load.
     */
    private val context: Context? = itemView.context
    /**
     * Stays null unless the constructor's listener is a SearchHomeEventListener, so with any other
     * EventListener the clicks on this row go nowhere.
     */
    private var eventListener: SearchHomeEventListener? = null

    init {
        if (eventListener is SearchHomeEventListener) {
            this.eventListener = eventListener
        }
    }

    /**
     * Returns without touching the views when the section or index is null, when the section is
     * not a SearchHomeSection, or when the child at index.childPosition is not a
     * RecommendedKeywordListVO.
     */
    override fun bindSection(groupSection: GroupSection<*, *>?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        if (groupSection == null || index == null || groupSection !is SearchHomeSection) {
            return
        }

        val childItem = groupSection.getChildItem(index.childPosition)
        if (childItem !is RecommendedKeywordListVO) {
            return
        }

        val keywordListVO = childItem as RecommendedKeywordListVO?
        val wrapper = groupSection.getChildItemWrapper(index.childPosition)
        // onItemClick gets the item from this tag rather than from the closure, so whatever
        // wrapper was bound last is the one reported.
        binding.root.tag = wrapper
        binding.keywordText.text = keywordListVO!!.keyword
        binding.keywordText.setTextColor(binding.root.context.getColorCompat(R.color.rds_bluegray_900))

        // The load happens only when an icon is present; nothing in this method clears keywordIcon
        // when it is absent.
        keywordListVO.icon?.let {
            ImageLoader.with(context).load(it.url).applyDefaultOptions().into(binding.keywordIcon)
        }

        binding.keywordIcon.run {
            // Clips the loaded image to the view's outline, so the image takes the outline's
            // shape.
            clipToOutline = true
        }

        // The listener is set again on each bind and captures this bind's index for the reported
        // child position.
        binding.root.setOnClickListener {
            onItemClick(this@CAvenueCurationItemHolder, index, it)
        }
    }

    private fun onItemClick(holder: CAvenueCurationItemHolder, index: GroupExpandableRecyclerAdapter.GroupIndex, v: View) {
        val itemWrapper = v.tag
        if (itemWrapper is SearchHomeSection.ChildItemWrapper<*>) {
            holder.eventListener?.onChildItemViewClicked(
                itemWrapper as SearchHomeSection.ChildItemWrapper<*>, v, index.childPosition)
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, eventListener: EventListener?): CAvenueCurationItemHolder {
            val binding: SearchHomeV2CurationItemBinding = SearchHomeV2CurationItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false)

            return CAvenueCurationItemHolder(binding, eventListener)
        }
    }
}
