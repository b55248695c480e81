/*
 * Shows a product group as a horizontal row in a CommonHorizontalSectionView, with no header click
 * and an optional bottom button. Each bind writes the item's style into the holder's spacing and
 * backgrounds, then runs the base section bind. It then sets the container's bottom margin,
 * disables change animations, sends a view log and attaches the button. The button sends a
 * ViewEvent named ComparisonTable through the holder's event sender.
 */
package com.telvilia.mobile.application.commonviewtype

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class SimilarProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val sectionView = CommonHorizontalSectionView(parent.context)
        return VH(sectionView)
    }

    class VH(private val horizontalSectionView: BaseHorizontalSectionView) :
        CommonHorizontalSectionViewHolder(horizontalSectionView) {

        init {
            // Nested scrolling is turned off once, when the holder is created, and stays off for
            // the whole life of the row.
            horizontalSectionView.recyclerView.isNestedScrollingEnabled = false
        }

        private val layoutInformation =
            LayoutInformation(16, 0, 16, 16, 16)

        override fun getLayoutInformation(): LayoutInformation {
            return layoutInformation
        }

        override fun createClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            // Always returns null, whatever the item or isHeaderClick.
            return null
        }

        override fun createLayoutManager(item: CommonListEntity?): LinearLayoutManager {
            val linearLayoutManager = LinearLayoutManager(horizontalSectionView.context)
            linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return linearLayoutManager
        }

        override fun onBindData(item: CommonListEntity?) {
            // Style is applied before the base bind so the spacing is already set; the margin is
            // applied after it.
            applyStyle(item)
            super.onBindData(item)
            applyContainerMargin(item)
            (horizontalSectionView.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            ViewEventLogHelper.sendViewLog(getViewEventSender(), horizontalSectionView, item)
            // The button is set only when the view is a CommonHorizontalSectionView, which this
            // factory always creates. The event carries the button wrapped in a LinkEntity, with
            // -1 as the last argument.
            if (item is MixedProductGroupEntity) {
                (horizontalSectionView as? CommonHorizontalSectionView)?.setBottomButton(
                    item.button,
                    getViewEventSender()
                ) { view: View ->
                    getViewEventSender()?.send(
                        ViewEvent(
                            "ComparisonTable",
                            view,
                            LinkEntity(item.button, null),
                            -1
                        )
                    )
                }
            }
        }

        /**
         * 컨테이너 하단 마진 처리
         */
        private fun applyContainerMargin(item: CommonListEntity?) {
            val params = horizontalSectionView.containerView.layoutParams as? ViewGroup.MarginLayoutParams ?: return
            // A missing marginBottom, or an item that is not a MixedProductGroupEntity, gives 0,
            // which clears any margin left by an earlier bind. Otherwise the value goes through
            // toInt() and Dp.toPx.
            val px = (item as? MixedProductGroupEntity)?.marginBottom?.let {
                Dp.toPx(it.toInt(), horizontalSectionView.context)
            } ?: 0
            params.bottomMargin = px
        }

        /**
         * 해당 Panel에 대해서 적용할 수 있는 style(color, margin 등)들을 적용한다.
         */
        private fun applyStyle(item: CommonListEntity?) {
            (item as? MixedProductGroupEntity)?.style?.let { style ->
                getLayoutInformation().apply {
                    // All five values are written unconditionally, so a style with 0 spacing
                    // overwrites the holder's starting values.
                    setLeftSpace(style.leftSpace)
                    setRightSpace(style.rightSpace)
                    setTopSpace(style.topSpace)
                    setBottomSpace(style.bottomSpace)
                    setDividerWidth(style.dividerWidth)
                }
                // Without a background string, both backgrounds keep their previous colors. With
                // one, the row and the container parse it separately, and an unparseable string
                // makes the container white.
                style.background?.let { bg ->
                    horizontalSectionView.recyclerView.setBackgroundColor(WidgetUtil.parseColor(bg, 0xFFFFFF))
                    horizontalSectionView.containerView.setBackgroundColor(
                        try {
                            Color.parseColor(bg)
                        } catch (e: Exception) {
                            Color.parseColor("#ffffff")
                        }
                    )
                }
            }
        }
    }
}
