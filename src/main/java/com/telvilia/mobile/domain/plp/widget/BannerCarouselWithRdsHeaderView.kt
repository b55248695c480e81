/*
 * Vertical layout that stacks an inflated header unit over a RecyclerView of banner images fed by
 * BannerCarouselWithRdsHeaderAdapter. bind first calls reset, which hides the header, empties the
 * adapter and restores the default spacing. It then shows the entity's header, applies its style
 * and hands its links to the adapter, each only when present. All spacing lives in one mutable
 * item decoration whose fields setItemDecoration overwrites. innerItemClickListener and
 * moreLinkClickListenerFactory are read only while binding, so they must be set before bind.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.Dimension
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.domain.plp.databinding.ViewBannerCarouselWithRdsHeaderBinding
import com.telvilia.mobile.foundation.util.view.Dp

class BannerCarouselWithRdsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ViewBannerCarouselWithRdsHeaderBinding
    /**
     * Default spacing: 16 on the left, right and bottom, and 16 between items. It is reapplied on
     * every reset and stays in effect when the entity has no style.
     */
    private val style: StyleVO
    private val adapter = BannerCarouselWithRdsHeaderAdapter()
    var innerItemClickListener: InnerItemClickListener? = null
    /**
     * A single instance is added once in init; changing its fields changes the offsets without
     * adding it again.
     */
    private val itemDecoration = MutableItemDecoration()
    /**
     * Turns a header's more link into its click handler. The default returns null, so no handler
     * is supplied.
     */
    var moreLinkClickListenerFactory: ((LinkUrlVO) -> View.OnClickListener?) = { null }

    init {
        binding = ViewBannerCarouselWithRdsHeaderBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(itemDecoration)
        style = StyleVO().apply {
            leftSpace = 16
            rightSpace = 16
            bottomSpace = 16
            dividerWidth = 16
        }
    }

    private fun hideHeader() {
        binding.headerUnit.visibility = View.GONE
    }

    private fun bindHeader(headerVO: HeaderVO) {
        with(binding.headerUnit) {
            // The factory is invoked only when the header has a more link; otherwise null is
            // passed as the listener.
            HeaderUnitUtil.applyHeader(this, headerVO, headerVO.moreLink?.let { moreLinkClickListenerFactory.invoke(it) })
            visibility = View.VISIBLE
        }
    }

    fun reset() {
        hideHeader()
        adapter.clear()
        setItemDecoration(style)
    }

    /**
     * Resetting first keeps the header, items and custom spacing from a previous bind from
     * carrying over. A null entity leaves the view empty with the header hidden.
     */
    fun bind(entity: LinkGroupEntity?, viewEventSender: ViewEventSender?) {
        reset()
        entity ?: return

        entity.header?.run { bindHeader(this) }
        entity.style?.run { setItemDecoration(this) }
        adapter.updateItems(entity.links, viewEventSender, innerItemClickListener)
    }

    /**
     * Only stores the values. They take effect when the RecyclerView next lays out, which the
     * adapter's notifyDataSetChanged in bind brings about.
     */
    fun setItemDecoration(style: StyleVO) {
        itemDecoration.leftSpace = style.leftSpace
        itemDecoration.topSpace = style.topSpace
        itemDecoration.rightSpace = style.rightSpace
        itemDecoration.bottomSpace = style.bottomSpace
        itemDecoration.dividerWidth = style.dividerWidth
    }

    interface InnerItemClickListener {
        fun onSectionClick(sectionVO: SectionVO?)
    }

    private class MutableItemDecoration : RecyclerView.ItemDecoration() {
        @Dimension
        internal var dividerWidth: Int = 0
        @Dimension
        internal var topSpace: Int = 0

        @Dimension
        internal var rightSpace: Int = 0
        @Dimension
        internal var bottomSpace: Int = 0
        @Dimension
        internal var leftSpace: Int = 0

        /**
         * Values are in dp and converted on each call. With 3 items and the default style, item 0
         * gets left 16 and right 16, item 1 gets left 0 and right 16 from the divider, and item 2
         * gets left 0 and right 16 from rightSpace. A view without an adapter position (-1) in an
         * empty adapter counts as the last item.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val position = parent.getChildAdapterPosition(view)
            val isLastItem = position == itemCount - 1

            // Only the first item gets the left space; items other than the last are separated by the divider width.
            outRect.left = Dp.toPxInView(parent, if (position == 0) leftSpace else 0)
            outRect.top = Dp.toPxInView(parent, topSpace)
            outRect.right = Dp.toPxInView(parent, if (isLastItem) rightSpace else dividerWidth)
            outRect.bottom = Dp.toPxInView(parent, bottomSpace)
        }
    }
}
