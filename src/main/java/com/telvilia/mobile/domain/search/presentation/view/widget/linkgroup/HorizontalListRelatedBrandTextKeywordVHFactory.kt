/*
 * Builds a horizontally scrolling section that shows a link group's text keyword links as chips,
 * with an optional divider, header and padding. createViewHolder wraps a new
 * CommonHorizontalSectionView in VH. VH's init makes the container wrap its content and attaches
 * the spacing decoration, a horizontal LinearLayoutManager and a TextKeywordAdapter that reports
 * clicks back to VH. bindItem logs an impression when logging data is present and hides the item
 * when there are no links. Otherwise it shows or hides each part by whether its data exists and
 * passes the links to the adapter. A chip tap returns to VH.onKeywordClick, which hands the link
 * and the bound position to the link navigator.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.mobile.common.dto.product.HeaderVO
import com.telvilia.mobile.common.dto.widget.DividerType
import com.telvilia.mobile.common.dto.widget.DividerVO
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.LinkNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.applyProperty
import com.telvilia.mobile.rds.extension.bindChipWithManager
import com.telvilia.mobile.rds.parts.Chip
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.units.HeaderUnit

/**
 * 연관 브랜드 키워드 중 텍스트 키워드 링크를 가로 목록 형태로 보여주는 팩토리입니다.
 */
class HorizontalListRelatedBrandTextKeywordVHFactory : CommonViewHolderFactory<LinkGroupEntity?> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity?> {
        // Each holder gets its own section view, and the adapter and decoration are wired in VH's
        // init, so nothing else is set here.
        return VH(CommonHorizontalSectionView(parent.context))
    }

    /**
     * 연관 브랜드 키워드 - 텍스트 키워드 링크 가로 목록 개별 아이템의 좌우 간격을 지정하는 아이템 데코레이션.
     */
    private class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Offsets are keyed by adapter position: the first chip gets a 16 dp left inset and
            // each later chip gets 6 dp, so three chips get left gaps of 16, 6 and 6.
            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.left = Dp.viewToPixels(view, 16)
            } else {
                outRect.left = Dp.viewToPixels(view, 6)
            }
            // Only the last item (position itemCount - 1) gets the 16 dp right inset, so a single
            // chip, being both first and last, gets 16 dp on both sides.
            if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                outRect.right = Dp.viewToPixels(view, 16)
            }
        }
    }

    /**
     * 연관 브랜드 키워드 - 텍스트 키워드 링크 가로 목록을 보여주는 리사이클러뷰 어답터.
     *
     * @see [VH]
     */
    private class TextKeywordAdapter(private var clickListener: RelatedBrandImageKeywordItemView.KeywordClickListener?) : RecyclerView.Adapter<TextKeywordAdapter.ViewHolder>() {
        /**
         * The adapter's own copy of the shown links, replaced as a whole by updateLinks and read
         * by position in onBindViewHolder.
         */
        private val links = ArrayList<LinkVO>()

        /**
         * 연관 브랜드 키워드 - 텍스트 키워드 링크 가로 목록 개별 아이템을 생성.
         *
         * @see [ViewHolder]
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Every item is a Chip built in code, and all items are the same kind, so viewType is
            // not used.
            return ViewHolder(Chip(parent.context))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(links[position])
        }

        override fun getItemCount(): Int = links.size

        /**
         * Copies the given list instead of keeping the caller's list, then redraws every item
         * because no per-item change is worked out.
         */
        fun updateLinks(links: List<LinkVO>) {
            this.links.clear()
            this.links.addAll(links)

            notifyDataSetChanged()
        }

        private inner class ViewHolder(private val chip: Chip) : RecyclerView.ViewHolder(chip) {
            fun bind(vo: LinkVO?) {
                // A null entry is hidden with GONE rather than removed, so it still holds its
                // position in the list.
                if (vo == null) {
                    chip.visibility = View.GONE
                    return
                }

                // Visibility is set back explicitly because a recycled holder may have been hidden
                // by an earlier null bind.
                chip.visibility = View.VISIBLE
                // Every chip uses the same fixed type, size and style, and only the title and the
                // optional background colour come from the link.
                val chipVO = ChipVO(
                    ComponentVO(
                        type = "TINT",
                        size = "MEDIUM",
                        style = "BLUEGRAY",
                    ),
                    titleExpression = vo.titleExpression,
                    backgroundColor = vo.style?.background,
                )

                // The click lambda forwards the tapped chip and this link to the adapter's
                // listener and returns true, and with a null listener nothing is forwarded.
                chip.bindChipWithManager(
                    chipVO = chipVO,
                    onClickListener = { chipView, _ ->
                        clickListener?.onKeywordClick(chipView, vo)
                        true
                    },
                )
            }
        }
    }

    /**
     * 연관 브랜드 키워드 - 텍스트 키워드 링크 가로 목록 섹션 뷰 홀더.
     * [com.telvilia.mobile.common.dto.widget.LinkGroupEntity] 으로 아이템 바인딩.
     */
    class VH(private val sectionView: CommonHorizontalSectionView) : CommonViewHolder<LinkGroupEntity?>(sectionView),
        RelatedBrandImageKeywordItemView.KeywordClickListener {
        /**
         * Used only for the impression log in bindItem.
         */
        private val trackingLogger by inject<TrackingLogger>()
        /**
         * Receives every chip tap through onKeywordClick.
         */
        private val linkNavigator by inject<LinkNavigator>()

        init {
            // Applies only when the container already has margin layout params, and the changed
            // params are reassigned so the new bottom margin and wrap-content height take effect.
            sectionView.containerView.apply {
                (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // 컨테이너의 하단 margin을 0으로 초기화
                    it.bottomMargin = 0
                    it.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = it
                }
            }

            sectionView.recyclerView.apply {
                // The decoration, layout manager and adapter are set once per holder here, so
                // rebinding only pushes new links and never adds the decoration again.
                addItemDecoration(SpacesItemDecoration())
                layoutManager = LinearLayoutManager(context).also { it.orientation = LinearLayoutManager.HORIZONTAL }
                adapter = TextKeywordAdapter(this@VH)
            }
        }

        /**
         * A SMALL top type selects the small horizontal style, and any other value, including a
         * null divider, falls back to medium.
         */
        private fun bindDivider(vo: DividerVO?) {
            sectionView.divider?.applyStyle(
                if (vo?.top == DividerType.SMALL) Divider.Style.HORIZONTAL_SMALL
                else Divider.Style.HORIZONTAL_MEDIUM,
            )
            sectionView.divider?.setBackgroundColor(WidgetUtil.parseColor(vo?.backgroundColor))
        }

        private fun bindHeader(vo: HeaderVO) {
            // Old header views are removed first so that a recycled holder does not stack a new
            // header on top of the previous one.
            sectionView.headerContainer?.removeAllViews()
            sectionView.headerContainer?.apply {
                val headerView = HeaderUnit(sectionView.context).also {
                    it.applyProperty(
                        com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO(titleExpression = vo.titleExpression),
                    )
                }
                addView(headerView)
            }
        }

        /**
         * The cast gives null, and nothing is updated, unless the adapter is the
         * TextKeywordAdapter set in init.
         */
        private fun bindLinks(links: List<LinkVO>) {
            (sectionView.recyclerView.adapter as? TextKeywordAdapter)?.updateLinks(links)
        }

        private fun applyStyle(vo: StyleVO) {
            // Each of the style's four space values is converted with Dp.toPixels before it pads
            // the container.
            sectionView.containerView.setPadding(
                Dp.toPixels(vo.leftSpace, sectionView.context),
                Dp.toPixels(vo.topSpace, sectionView.context),
                Dp.toPixels(vo.rightSpace, sectionView.context),
                Dp.toPixels(vo.bottomSpace, sectionView.context),
            )
        }

        override fun bindItem(entity: LinkGroupEntity?) {
            // 로깅
            entity?.loggingVO?.let {
                // Logging runs before the emptiness check, so a group that has logging data but no
                // links is still logged even though it is then hidden.
                ViewEventLogHelper.logImpression(
                    logger = trackingLogger,
                    view = sectionView.recyclerView,
                    loggingVO = it,
                )
            }

            // 디자인 데이터 바인딩 및 뷰 어답터 모델 업데이트
            if (entity == null || entity.links.isNullOrEmpty()) {
                // A null entity or a null or empty link list hides the whole section and skips all
                // binding below.
                itemView.visibility = View.GONE
                return
            }

            // Each part is shown and bound only when its data is present and is hidden otherwise,
            // so a recycled holder does not keep an earlier group's divider, header or list.
            entity.let { linkGroup ->
                linkGroup.dividerVO?.let {
                    sectionView.divider?.visibility = View.VISIBLE
                    bindDivider(it)
                } ?: run {
                    sectionView.divider?.visibility = View.GONE
                }

                linkGroup.header?.let {
                    sectionView.headerContainer?.visibility = View.VISIBLE
                    bindHeader(it)
                } ?: run {
                    sectionView.headerContainer?.visibility = View.GONE
                }

                linkGroup.links?.let {
                    sectionView.recyclerView.visibility = View.VISIBLE
                    bindLinks(it)
                } ?: run {
                    sectionView.recyclerView.visibility = View.GONE
                }

                // Padding is applied only when a style exists, and without one the container keeps
                // the padding it already had.
                linkGroup.style?.let { applyStyle(it) }
            }
        }

        // 개별 아이템 클릭 처리
        override fun onKeywordClick(itemView: View, linkVO: LinkVO) {
            // boundPosition is this section's position in the outer list, not the chip's index, so
            // every chip in the row reports the same position.
            linkNavigator?.clickCategoryLink(linkVO, boundPosition)
        }
    }
}
