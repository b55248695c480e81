/*
 * Builds a horizontally scrolling section of new-product items with a footer that opens the
 * brand's full new-product list. bindItem lets the base holder bind first, then sizes the
 * RecyclerView to its tallest item by measuring throwaway item views, logs an impression and
 * attaches a footer whose click listener comes from createFooterClickListener. That listener
 * builds a SectionVO from the entity header, launches the product list page and logs a more click
 * or an all click depending on the fullTab flag. Spacing comes from a lazily created
 * LayoutInformation with fixed values.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductAllClick
import com.telvilia.mobile.domain.brandshop.schema.BrandShopNewProductMoreClick
import com.telvilia.mobile.domain.brandshop.widget.BrandShopNewProductItemView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.itemContext

import dagger.hilt.android.EntryPointAccessors

import kotlin.math.max

class BrandShopNewProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val containerView = CommonHorizontalSectionView(parent.context)
        return VH(containerView)
    }

    inner class VH(private val sectionView: BaseHorizontalSectionView) : CommonHorizontalSectionViewHolder(sectionView) {
        /**
         * Resolved from the module container on first use, which is the impression log in
         * bindItem.
         */
        private val trackingLogger by createLazy<TrackingLogger> { findModuleContainer() }
        private val layoutInfo by lazy {
            // Every spacing value is 16; itemGap and lastItemGap are later converted to pixels
            // through Dp.viewToPixels and added to the list height.
            CommonHorizontalSectionViewHolder.LayoutInformation(
                itemGap = 16,
                lastItemGap = 16,
                sectionRightMargin = 16,
                sectionLeftMargin = 16,
                startPadding = 16
            )
        }

        override fun getLayoutInformation(): CommonHorizontalSectionViewHolder.LayoutInformation {
            return layoutInfo
        }

        override fun createLayoutManager(entity: CommonListEntity?): LinearLayoutManager {
            return LinearLayoutManager(sectionView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
        }

        override fun bindItem(entity: CommonListEntity?) {
            // The base holder binds first; the height, impression log and footer below are applied
            // after it.
            super.bindItem(entity)
            val mixedProductGroupEntity = entity as? MixedProductGroupEntity
            // Fit the list height to its tallest item
            mixedProductGroupEntity?.entityList?.let {
                val maxHeight = measureMaxItemHeight(it)
                // An empty entity list measures to 0, and then the height is left unchanged.
                if (maxHeight > 0) {
                    // Example: with a tallest item of 400 px on a screen where 32 dp is 64 px, the
                    // height is 464 px.
                    val height = maxHeight + Dp.viewToPixels(
                        sectionView,
                        getLayoutInformation().itemGap + getLayoutInformation().lastItemGap
                    )

                    // Nothing changes if the RecyclerView has no layout params yet; assigning them
                    // back makes the view lay out again with the new height.
                    sectionView.recyclerView.layoutParams?.let { params ->
                        params.height = height
                        sectionView.recyclerView.layoutParams = params
                    }
                }
            }
            ViewEventLogHelper.logImpressionMarking(trackingLogger, sectionView, entity)
            sectionView.setListFooterEnabled(true)
            // fullTab is false here, so a footer tap logs BrandShopNewProductMoreClick; an entity
            // that is not a MixedProductGroupEntity gets a null listener.
            sectionView.setListFooterVHFactory(CommonHorizontalFooterVHFactory(
                createFooterClickListener(entity, false),
                entity = mixedProductGroupEntity?.listFooter
            ))
        }

        override fun createFooterClickListener(entity: CommonListEntity?, fullTab: Boolean): View.OnClickListener? {
            // Only MixedProductGroupEntity carries the header data that the SectionVO needs, so
            // other entities get no listener.
            if (entity !is MixedProductGroupEntity) return null
            return View.OnClickListener {
                // The SectionVO is built at click time from the entity captured at bind.
                val sectionVO = buildSectionVO(entity)
                BrandShopProductListRemoteIntentBuilder.newBuilder()
                        .pageType(BrandShopPageType.BRAND_SHOP_NEW_PRODUCT)
                        .sectionVO(sectionVO)
                        .start(it.context)
                logSectionClick(sectionVO, fullTab)
            }

        }

        /**
         * A missing header or more-link leaves brandName, requestUri and title null; control comes
         * from the entity either way.
         */
        private fun buildSectionVO(entity: MixedProductGroupEntity): SectionVO {
            return SectionVO().apply {
                brandName = entity.header?.moreLink?.brandName
                requestUri = entity.header?.moreLink?.url
                title = entity.header?.name
                control = entity.getControl()
            }
        }

        private fun measureMaxItemHeight(entityList: List<CommonListEntity>): Int {
            // Unspecified specs let each view take its natural size, so the result is the height
            // the content wants, not what the list allows.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            var maxHeight = 0
            entityList.forEach { entity ->
                val view = BrandShopNewProductItemView(sectionView.context)
                view.bind(entity)
                view.measure(widthMeasureSpec, heightMeasureSpec)
                maxHeight = max(maxHeight, view.measuredHeight)
            }

            return maxHeight
        }


        private fun logSectionClick(sectionVO: SectionVO, fullTab: Boolean) {
            // referrerStore is looked up on each click to attach the current tracking referrer.
            val referrerStore = EntryPointAccessors.fromApplication(itemContext, CommonModuleEntryPoint::class.java).referrerStore
            // true logs BrandShopNewProductAllClick and false logs BrandShopNewProductMoreClick;
            // both carry the referrer and the section's brand name.
            val schemaModel = when (fullTab) {
                true -> {
                    BrandShopNewProductAllClick.newBuilder()
                        .putExtra("currentView", referrerStore.trackingReferrer)
                        .setBrandName(sectionVO.brandName)
                        .build()
                }
                false -> {
                    BrandShopNewProductMoreClick.newBuilder()
                        .putExtra("currentView", referrerStore.trackingReferrer)
                        .setBrandName(sectionVO.brandName)
                        .build()
                }
            }
            FluentLogger.createEventBuilder().withModel(schemaModel).send()
        }
    }
}
