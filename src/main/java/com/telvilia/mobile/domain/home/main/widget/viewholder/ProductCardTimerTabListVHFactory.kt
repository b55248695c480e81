/*
 * Creates view holders for a horizontally scrolling product section with tabs and a countdown,
 * built on HorizontalSectionTabView and the shared CommonHorizontalSectionViewHolder. Only a
 * MixedProductGroupEntity is bound. Its product list is snapshotted once and the base section is
 * bound. The tab view then gets labels, products, countdown and the event sender, and an
 * impression log is sent. The holder supplies a horizontal layout manager, fixed LayoutInformation
 * values and no header click handler.
 */
package com.telvilia.mobile.domain.home.main.widget.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.home.main.widget.horizontallist.HorizontalSectionTabView

class ProductCardTimerTabListVHFactory : CommonViewHolderFactory<CommonListEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val tabView = HorizontalSectionTabView(parent.context)
        return VH(tabView)
    }

    /**
     * 가로 스크롤과 탭 선택 등을 하는 View-Holder
     */
    inner class VH(private val tabView: HorizontalSectionTabView) :
        CommonHorizontalSectionViewHolder(tabView) {

        override fun bindItem(item: CommonListEntity?) {
            if (item is MixedProductGroupEntity) {
                // The copy is made only on the first bind of an entity, so later binds keep that
                // first product list even if getProductEntities changes afterwards.
                ensureMasterList(item)
                super.bindItem(item)
                bindTabView(item)

                val loggingVO = item.loggingVO
                if (loggingVO != null) {
                    // When a bypass is present, the entity is marked as sent before the impression
                    // log call below.
                    if (loggingVO.loggingBypass != null) {
                        loggingVO.logSent = true
                    }
                }

                ViewEventLogHelper.sendImpressionLog(viewEventSender, itemView, item)
            }

            // Runs for every item, even one that is not a MixedProductGroupEntity. Turning off
            // change animations stops rows from cross-fading when they are updated in place.
            val itemAnimator = tabView.getRecyclerView().getItemAnimator()
            if (itemAnimator is SimpleItemAnimator) {
                itemAnimator.setSupportsChangeAnimations(false)
            }
        }

        override fun createLayoutManager(item: CommonListEntity?): RecyclerView.LayoutManager {
            return LinearLayoutManager(tabView.getContext(), RecyclerView.HORIZONTAL, false)
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return CommonHorizontalSectionViewHolder.LayoutInformation(16, 12, 16, 16, 16)
        }

        override fun getHeaderClickListener(item: CommonListEntity?, isHeaderClick: Boolean): View.OnClickListener? {
            return null
        }

        private fun ensureMasterList(mixedProductGroupEntity: MixedProductGroupEntity) {
            if (mixedProductGroupEntity.productEntitiesMasterList == null) {
                // The ArrayList copy is shallow: the list is new but holds the same entity
                // objects.
                mixedProductGroupEntity.productEntitiesMasterList = ArrayList(mixedProductGroupEntity.getProductEntities())
            }
        }

        private fun bindTabView(mixedProductGroupEntity: MixedProductGroupEntity) {
            tabView.setLabel(mixedProductGroupEntity)
            tabView.setProducts(mixedProductGroupEntity)
            tabView.startCountDown(mixedProductGroupEntity)
            tabView.setViewEventSender(viewEventSender)
        }
    }
}
