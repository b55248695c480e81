/*
 * Shows a row of checkbox items, one for each filter in a shortcut's option, and reports taps to a
 * listener. setShortcut rebuilds the row and fills a map from each Filter to its holder. A tap
 * flips that filter's isSelected in place and notifies reviewFilterListener. The checkbox itself
 * is updated only when refreshFilterState is called with that filter.
 */
package com.telvilia.mobile.domain.review.mvp.view.seller

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.model.dto.SellerReviewFilterShortcutVO
import com.telvilia.mobile.rds.parts.CheckBox

/**
 * 셀러 리뷰 필터 단축 목록을 체크박스 항목으로 보여주는 뷰
 */
class SellerReviewFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var reviewFilterListener: OnReviewFilterListener? = null

    /**
     * Keyed by the Filter objects, so refreshFilterState finds a holder only for a filter equal,
     * by Filter's equals and hashCode, to one passed to setShortcut. If two filters are equal, the
     * map keeps only the last holder, while both views stay in the row.
     */
    private val viewHolders : HashMap<Filter, ViewHolder> = HashMap()
    private val filterLayout : ViewGroup by lazy { findViewById(R.id.layout_filter) }
    private val inflater : LayoutInflater by lazy { LayoutInflater.from(context) }


    init {
        View.inflate(context, R.layout.review_view_seller_review_filter_shortcut, this)
    }

    private fun createViewHolder(filter: Filter, parent: ViewGroup): ViewHolder {
        val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL

        return ViewHolder(
            inflater.inflate(R.layout.review_view_seller_review_filter, parent, false).apply {
                setOnClickListener { toggleFilter(filter) }
                this.layoutParams = layoutParams
            }
        ).apply {
            titleView.text = filter.title
            checkBox.setChecked(filter.isSelected, true)
        }
    }

    /**
     * Changes the Filter object itself, so anyone holding the shortcut's filter list sees the new
     * state.
     */
    private fun toggleFilter(filter: Filter) {
        filter.isSelected = filter.isSelected.not()
        reviewFilterListener?.onFilterChanged(filter)
    }

    fun refreshFilterState(filter: Filter) {
        viewHolders[filter]?.checkBox?.setChecked(filter.isSelected, true)
    }

    fun setShortcut(shortcut: SellerReviewFilterShortcutVO) {
        // Clearing both the map and the row first makes each call replace the earlier items
        // instead of adding to them.
        viewHolders.clear()
        filterLayout.removeAllViews()

        val option = shortcut.option

        // A null option hides the row. A non-null option with null filters shows an empty row.
        if (option == null) {
            filterLayout.visibility = View.GONE
        } else {
            option.filters?.forEach { filter ->
                viewHolders[filter] = createViewHolder(filter, filterLayout).also {
                    filterLayout.addView(it.view)
                }
            }
            filterLayout.visibility = View.VISIBLE
        }
    }

    inner class ViewHolder(val view: View) {
        val checkBox: CheckBox by lazy { view.findViewById(R.id.checkbox_filter) }
        val titleView: TextView by lazy { view.findViewById(R.id.text_filter) }
    }
}
