/*
 * Builds one checkbox item per Filter from a shortcut and reports taps to reviewFilterListener. A
 * tap flips the Filter's isSelected in place and then calls the listener. The checkbox changes
 * only when the caller passes that Filter to updateFilterState, which finds its holder in
 * holderMap. setShortcut clears the map and the views first, so each call rebuilds every item.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.dto.SellerReviewFilterShortcutVO
import com.telvilia.mobile.rds.parts.CheckBox

internal class SellerReviewFilterView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : FrameLayout(context, attrs, defStyleAttr) {

    var reviewFilterListener: OnReviewFilterListener? = null

    private val filterLayout by lazy { findViewById<ViewGroup>(R.id.layout_filter) }
    private val inflater by lazy { LayoutInflater.from(context) }
    /**
     * Lookups rely on Filter equality; if two equal filters arrive, the later one replaces the map
     * entry while both views stay, so only the last one can be updated.
     */
    private val holderMap = HashMap<Filter, ViewHolder>()

    init {
        inflate(context, R.layout.review_view_seller_review_filter_shortcut, this)
    }

    private fun createFilterViewHolder(filter: Filter, parent: ViewGroup): ViewHolder {
        // Each item wraps its content and is centred vertically.
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        val itemView = inflater.inflate(R.layout.review_view_seller_review_filter, parent, false)

        return ViewHolder(itemView).apply {
            ClickHookDispatcher.setOnClickListener(itemView) {
                onFilterItemClicked(filter, it)
            }
            itemView.layoutParams = params
            titleText.text = filter.title
            // The initial check state mirrors filter.isSelected.
            checkBox.setCheckedAnimated(filter.isSelected, true)
        }
    }

    private fun onFilterItemClicked(filter: Filter, view: View) {
        toggleFilter(filter)
    }

    private fun toggleFilter(filter: Filter) {
        // The shared Filter is mutated, so the listener already sees the flipped value.
        filter.isSelected = !filter.isSelected
        reviewFilterListener?.onFilterClick(filter)
    }

    fun updateFilterState(filter: Filter) {
        holderMap[filter]?.checkBox?.setCheckedAnimated(filter.isSelected, true)
    }

    fun setShortcut(shortcut: SellerReviewFilterShortcutVO) {
        holderMap.clear()
        filterLayout.removeAllViews()

        // A null option hides the layout; an option with null filters still shows it, with no
        // items.
        shortcut.option?.apply {
            filters?.forEach { filter ->
                val holder = createFilterViewHolder(filter, filterLayout)
                holderMap[filter] = holder
                filterLayout.addView(holder.itemView)
            }

            filterLayout.visibility = View.VISIBLE
        } ?: let { filterLayout.visibility = View.GONE }
    }

    /**
     * Child views are looked up lazily on first access to each property.
     */
    inner class ViewHolder(val itemView: View) {

        val checkBox: CheckBox by lazy { itemView.findViewById<CheckBox>(R.id.checkbox_filter) }
        val titleText: TextView by lazy { itemView.findViewById<TextView>(R.id.text_filter) }
    }
}
