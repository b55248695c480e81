/*
 * A compact tab selector whose layout holds only two dividers and an item list, shown in the chip
 * text style. The delegate hands BaseTabSelector those three views and null for every other slot,
 * so base code must cope with the missing title, message and collapse views. Each measure change
 * switches nested scrolling off, and a private item decoration indents the first item by 16 dp.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewFillTabSelectorBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.parts.Divider
import com.google.android.flexbox.FlexboxLayout

class FillTabSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseTabSelector(context, attrs, defStyleAttr) {
    /**
     * Declared before delegate because the delegate's divider and list slots read binding when
     * that object is created.
     */
    private val binding: ProductDetailViewFillTabSelectorBinding =
        ProductDetailViewFillTabSelectorBinding.inflate(LayoutInflater.from(context), this)

    // Only the dividers and the item list exist in this layout
    override var delegate: TabSelectorViewDelegate = object : TabSelectorViewDelegate {
        override val titleView: TextView? = null
        override val titleFlexbox: FlexboxLayout? = null
        override val topMessageView: TextView? = null
        override val bottomMessageView: TextView? = null
        override val itemContainerView: View? = null
        override val collapseTitleView: TextView? = null
        override val collapseSubtitleView: TextView? = null
        override val collapseMessageView: TextView? = null
        override val collapseIcon: ImageView? = null
        override val collapseImage: ImageView? = null
        override val titleLayout: ViewGroup? = null
        override val collapseLayout: ViewGroup? = null
        override val titleImageView: ImageView? = null
        override val fixedSeeAllButton: View? = null
        override val edgeGradientArea: View? = null
        override val topDivider: Divider = binding.topDivider
        override val bottomDivider: Divider = binding.bottomDivider
        override val itemListView: RecyclerView = binding.itemList
    }

    /**
     * Overrides the base hook so that every reported width and height change passes false to
     * setNestedScroll. Both dimension values are ignored.
     */
    override fun onMeasureChanged(
        width: Int,
        height: Int
    ) {
        setNestedScroll(false)
    }

    init {
        // Uses LinearLayoutCompat params, unlike the ConstraintLayout params of the other
        // selectors, with full width and wrap-content height.
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        // Sets the base adapter to the chip text style once, during construction.
        adapter.setStyle(TabSelectorType.CHIP_TEXT)

        // Added once in init, so the first-item inset is applied by a single decoration and does
        // not stack.
        binding.itemList.addItemDecoration(FillTabSelectorItemDecoration())
    }

    companion object

    private class FillTabSelectorItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // The super call above zeroes outRect, so only adapter position 0 gets a 16 dp left
            // inset. Other items keep zero offsets, and so does a view whose position is
            // NO_POSITION (-1), for example during removal. With items 0, 1 and 2, only item 0
            // starts 16 dp from the list's left edge, and the inset scrolls away with it.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(16.dpToPixels(view.context), 0, 0, 0)
            }
        }
    }
}
