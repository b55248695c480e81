/*
 * Renders one recent-keyword suggestion row in the autocomplete list: the keyword text with the
 * user's typed part highlighted, plus an optional category subtitle. The adapter builds the row
 * through create, then calls bindSection, which stores the keyword, fills the views and installs a
 * click listener. A click sends that stored keyword, with a pre-selected filter built from it, to
 * the event listener and logs the history click. recycle clears the stored keyword, and
 * onItemClick ignores clicks while it is null.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.commonui.widget.SearchHomeSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteViewHelper
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.presentation.view.searchhome.viewholder.RecycleNeedfulHolder
import com.telvilia.mobile.domain.search.presentation.view.util.applyViewPairState
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener
import com.telvilia.mobile.foundation.util.view.setVisible

class AutoCompleteAttributesKeywordHolder(itemView: View, private val eventListener: EventListener) : SearchKeywordRecyclerAdapter.BaseViewHolder(itemView), RecycleNeedfulHolder {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, eventListener: EventListener): AutoCompleteAttributesKeywordHolder {
            // Inflates with attachToRoot false, so the RecyclerView can attach the row itself.
            return AutoCompleteAttributesKeywordHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_auto_complete_attribute_recent_keyword_large_font, parent, false), eventListener)
        }

        @JvmStatic
        private fun onItemClick(holder: AutoCompleteAttributesKeywordHolder, group: GroupSection, @Suppress("UNUSED_PARAMETER") view: View) {
            val keyword = holder.recentKeyword

            // Clicks are ignored unless the listener is an AutoCompleteEventListener and a keyword
            // has been bound; the check on the private val lets the compiler smart-cast it for the
            // two calls below.
            if (holder.eventListener is AutoCompleteEventListener && keyword != null) {
                val preSelectedFilter = AutoCompleteViewHelper.createPreSelectedFilter(keyword)
                holder.eventListener.onClickKeywordItem(keyword, preSelectedFilter)
                // The item position is always reported as 0, and the group is cast to
                // SearchHomeSection to read its section key.
                holder.eventListener.logAutoCompleteHistoryItemClick(keyword, 0, (group as SearchHomeSection).sectionKey)
            }
        }

        private fun createViewHolder(itemView: View): ViewHolder {
            return ViewHolder.create(itemView)
        }

    }

    /**
     * View lookups run once, on the first bindSection, and are reused for later binds of this
     * holder.
     */
    private val viewHolder by lazy {
        Companion.createViewHolder(itemView)
    }
    /**
     * Set on each bind and cleared by recycle, so onItemClick reads whichever keyword the row
     * currently shows.
     */
    private var recentKeyword: RecentKeywordWithCategoryVO? = null

    override fun bindSection(group: GroupSection?, groupIndex: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // A null groupIndex leaves the row as it was.
        val itemIndex = groupIndex?.itemIndex ?: return
        // Groups of other types are skipped, so the previous text and click listener remain.
        if (group is SearchHomeSection) {
            // The child at itemIndex must be a RecentKeywordWithCategoryVO; the outer cast throws
            // for any other child, including null.
            val recentKeyword = (group.getChild(itemIndex) as? RecentKeywordWithCategoryVO) as RecentKeywordWithCategoryVO
            this.recentKeyword = recentKeyword

            val builder = SpannedUtil.SpannableBuilder(itemView.context)
            viewHolder.descriptionView.text = AutoCompleteViewHelper.highlightKeyword(builder, recentKeyword.keyword, recentKeyword.userTypingKeyword)

            val subtitleView = viewHolder.subTitleView
            // The subtitle shows only when both filterValue and categoryTitle are present. A title
            // without a filter keeps it hidden.
            if (recentKeyword.filterValue != null
                    && recentKeyword.categoryTitle != null) {
                subtitleView.text = recentKeyword.categoryTitle
                subtitleView.setVisible(true)
            } else {
                subtitleView.setVisible(false)
            }

            // The listener is reinstalled on every bind and captures the current group, so the
            // logged section key matches the bound data.
            ClickHookDispatcher.setOnClickListener(itemView) {
                onItemClick(this, group, it)
            }
        }
    }

    override fun recycle() {
        recentKeyword = null
    }

    private class ViewHolder(val descriptionView: TextView, val subTitleView: TextView,
                             val badgeIconView: ImageView,
                             private val acAttributeDescription: TextView,
                             private val acAttributeSubtitle: TextView) {

        companion object {
            fun create(view: View): ViewHolder {
                val viewHolder = ViewHolder(
                        view.findViewById(R.id.keyword),
                        view.findViewById(R.id.description),
                        view.findViewById(R.id.ac_attribute_badge),
                        view.findViewById(R.id.ac_attribute_description),
                        view.findViewById(R.id.ac_attribute_subtitle))

                // Passes the second divider to applyViewPairState called on the first, once at
                // creation.
                view.findViewById<View>(R.id.ac_attribute_recent_divider).applyViewPairState(view.findViewById(R.id.ac_attribute_recent_divider_v2))
                // The badge is hidden once here, and bindSection never shows it.
                viewHolder.badgeIconView.setVisible(false)
                return viewHolder
            }
        }
    }

}
