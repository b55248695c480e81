/*
 * Shows one recommended-keyword entry from a search home section as a row with the keyword text
 * and an optional icon, and reports row clicks to a SearchHomeEventListener. create inflates the
 * binding and hands it to the constructor, which keeps the listener only when it is a
 * SearchHomeEventListener. bindSection reads the child at the group index and stores that
 * section's child wrapper in the row's tag. The click handler later reads the wrapper back from
 * the tag and passes it on together with the item index captured at bind time.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.commonui.widget.SearchHomeSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.commonui.widget.util.SearchHomeEventListener
import com.telvilia.mobile.domain.search.databinding.SearchHomeV2CurationItemBinding
import com.telvilia.mobile.domain.search.dto.RecommendedKeywordListVO
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorSafely

@IgnoreInGeneratedCoverageReport(
    "This should be covered under ui tests"
)
class CAvenueCurationItemHolder(private val binding: SearchHomeV2CurationItemBinding, listener: EventListener?) :
    SearchKeywordRecyclerAdapter.BaseViewHolder(
        binding.itemLayout
    ) {
    private val context: Context
    /**
     * Stays null unless the constructor's listener is a SearchHomeEventListener; while it is null,
     * row clicks do nothing.
     */
    private var eventListener: SearchHomeEventListener? = null

    init {
        this.context = itemView.context
        if (listener is SearchHomeEventListener) {
            this.eventListener = listener
        }
    }

    override fun bindSection(section: GroupSection?, index: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // Null arguments or a section of another type return before anything is touched, so the
        // row keeps whatever an earlier bind put there.
        if (section == null || index == null || section !is SearchHomeSection) {
            return
        }

        // Children that are not RecommendedKeywordListVO are skipped the same way, leaving the
        // previous text, image and click handler in place.
        if (section.getChild(index.itemIndex) !is RecommendedKeywordListVO) {
            return
        }
        val child = section.getChild(index.itemIndex) as RecommendedKeywordListVO

        // The click handler below depends on this tag: if the wrapper is not a ChildItemWrapper, a
        // click reports nothing.
        binding.itemLayout.tag = section.childWrapperAt(index.itemIndex)
        binding.cAvenueBrand.setText(child.keyword)
        binding.cAvenueBrand.setTextColor(binding.itemLayout.context.getColorSafely(R.color.rds_bluegray_900))

        val icon = child.icon
        // Without an icon, no load is issued and the image view is left as it was.
        if (icon != null) {
            ImageLoader.requesterFromContext(context)
                .load(icon.url)
                .centerCrop()
                .into(binding.cAvenueImage)
        }
        binding.cAvenueImage.setClipToOutline(true)
        // The listener is replaced on every bind and captures this bind's index, so a click
        // reports the item index from bind time while the wrapper comes from the tag.
        ClickHookDispatcher.setOnClickListener(binding.itemLayout) { v: View ->
            if (v.tag is SearchHomeSection.ChildItemWrapper<*>) {
                val childItemWrapper = v.tag as SearchHomeSection.ChildItemWrapper<*>
                eventListener?.onKeywordClick(
                    childItemWrapper,
                    v,
                    index.itemIndex
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: EventListener?): CAvenueCurationItemHolder {
            val binding = SearchHomeV2CurationItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return CAvenueCurationItemHolder(binding, listener)
        }
    }
}
