/*
 * Shows an optional header above a RecyclerView of link banners, using one adapter and one spacing
 * decoration that are created once and reused. Each bind first calls reset, which hides the
 * header, clears the items and restores the default spacing. It then applies whatever header,
 * style and links the entity carries. Set the two listener properties before calling bind, because
 * bind reads them at that point rather than later.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.search.LinkUrlVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.commonui.rds.HeaderUnitUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.domain.plp.databinding.ViewBannerCarouselWithRdsHeaderBinding
import com.telvilia.mobile.foundation.util.view.Dp

class BannerCarouselWithRdsHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewBannerCarouselWithRdsHeaderBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = BannerCarouselWithRdsHeaderAdapter()
    /**
     * This single decoration instance lives as long as the view. setItemDecoration changes its
     * fields instead of adding another decoration, so spacing never stacks across binds.
     */
    private val itemDecoration = MutableItemDecoration()
    /**
     * These spacing values are in dp, and reset reapplies them so a previous entity's style does
     * not carry over. topSpace is not set here and keeps the StyleVO default.
     */
    private val defaultStyle = StyleVO().apply {
        leftSpace = 16
        rightSpace = 16
        bottomSpace = 16
        dividerWidth = 16
    }

    init {
        orientation = VERTICAL
        layoutParams = LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        with(binding.recyclerView) {
            adapter = this@BannerCarouselWithRdsHeaderView.adapter
            addItemDecoration(itemDecoration)
        }
    }

    var innerItemClickListener: InnerItemClickListener? = null
    /**
     * The default factory returns null, which leaves the header's more link without a click
     * listener. showHeader calls the factory only when the header has a moreLink.
     */
    var moreLinkClickListenerFactory: (LinkUrlVO) -> OnClickListener? = { null }

    private fun hideHeader() { binding.header.isVisible = false }

    private fun showHeader(vo: HeaderVO) {
        with(binding.header) {
            HeaderUnitUtil.bindHeader(this, vo, vo.moreLink?.let { moreLinkClickListenerFactory(it) })
            isVisible = true
        }
    }

    /**
     * Order matters here: clearing the items and restoring default spacing before rebinding means
     * a null or partial entity shows nothing stale.
     */
    fun reset() {
        hideHeader()
        adapter.clearItems()
        setItemDecoration(defaultStyle)
    }

    fun bind(entity: LinkGroupEntity?, lazyTrackingLogger: Lazy<TrackingLogger>) {
        reset()

        // A null entity leaves the view empty, with the header hidden, no items and the default
        // spacing.
        entity ?: return

        entity.header?.let(::showHeader)
        // When the style is null, the defaultStyle applied by reset stays in effect.
        entity.style?.let(::setItemDecoration)
        adapter.setItems(entity.links, innerItemClickListener, lazyTrackingLogger)
    }

    /**
     * This only changes the decoration's fields and does not invalidate the decorations. The new
     * offsets therefore show up the next time the RecyclerView lays out its children, as happens
     * after setItems changes the data.
     */
    fun setItemDecoration(style: StyleVO) {
        itemDecoration.apply {
            leftSpace = style.leftSpace
            topSpace = style.topSpace
            rightSpace = style.rightSpace
            bottomSpace = style.bottomSpace
            dividerWidth = style.dividerWidth
        }
    }

    private class MutableItemDecoration() : RecyclerView.ItemDecoration() {
        var leftSpace: Int = 0
        var topSpace: Int = 0
        var rightSpace: Int = 0
        var bottomSpace: Int = 0
        var dividerWidth: Int = 0

        /**
         * Offsets are given in dp and converted to pixels. Only the first item gets leftSpace,
         * every item except the last gets dividerWidth on its right, and the last gets rightSpace.
         * Example: with three items and all values 16, the lefts are 16, 0, 0 and the rights are
         * 16, 16, 16. A view with no adapter position (-1) and no items counts as last, because -1
         * equals 0 - 1.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount ?: 0
            val position = parent.getChildAdapterPosition(view)
            val isLast = position == itemCount - 1

            outRect.left = Dp.viewToPixels(parent, if (position == 0) leftSpace else 0)
            outRect.top = Dp.viewToPixels(parent, topSpace)
            outRect.right = Dp.viewToPixels(parent, if (isLast) rightSpace else dividerWidth)
            outRect.bottom = Dp.viewToPixels(parent, bottomSpace)
        }
    }

    interface InnerItemClickListener {
        fun onClickListener(section: SectionVO?)
    }
}
