/*
 * Shows a MixedProductGroupEntity as a horizontally scrolling product row inside a
 * CommonHorizontalSectionView. createViewHolder wraps a new section view in VH. After the base
 * binding, bindItem sets the list to wrap-content height, adds a footer whose listener comes from
 * createClickListener with isViewAllBtnClick false, and marks an impression. A click looks up the
 * scheme handler from the application entry point, passes it the header's more-link URL, and then
 * sends a click event. The isViewAllBtnClick flag decides which event schema is sent. Entities of
 * any other type get only the base binding and no click listener.
 */
package com.telvilia.mobile.domain.brandshop.widget.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.rds.productunit.extension.getDisplayItemFromEntity
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.BaseHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.horizontallist.CommonHorizontalSectionView
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalFooterVHFactory
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonHorizontalSectionViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.brandshop.schema.ClickBrandShopWidgetAll
import com.telvilia.mobile.domain.brandshop.schema.ClickBrandShopWidgetMore
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.getItemContext
import dagger.hilt.android.EntryPointAccessors

class BrandShopProductListVHFactory : CommonViewHolderFactory<CommonListEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<CommonListEntity> {
        val horizontalSectionView = CommonHorizontalSectionView(parent.context)
        return VH(horizontalSectionView)
    }

    /**
     * VH is declared inner, so each holder keeps a reference to its factory. It keeps the concrete
     * section view so bindItem can call the view's own setters.
     */
    inner class VH(
        private val horizontalSectionView: BaseHorizontalSectionView
    ) : CommonHorizontalSectionViewHolder(horizontalSectionView) {
        private val trackingLogger by inject<TrackingLogger>()
        override val layoutInformation = CommonHorizontalSectionViewHolder.LayoutInformation(16, 0, 16, 0, 12)

        private fun getTrackingLogger() = trackingLogger

        override fun bindItem(entity: CommonListEntity?) {
            super.bindItem(entity)
            // For any other CommonListEntity subtype, the footer, height and impression steps are
            // all skipped.
            if (entity is MixedProductGroupEntity) {
                horizontalSectionView.setRecyclerViewHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                // The footer is rebuilt on every bind, so its listener captures the entity just
                // bound. Passing false means footer clicks send the More schema, not the All
                // schema.
                horizontalSectionView.setListFooterVHFactory(CommonHorizontalFooterVHFactory(createClickListener(entity, false), 120))
                ViewEventLogHelper.logImpressionMarking(getTrackingLogger(), horizontalSectionView, entity)
            }
        }

        /**
         * The entity is ignored. Each call returns a new horizontal LinearLayoutManager tied to
         * the section view's context.
         */
        override fun createLayoutManager(entity: CommonListEntity?): RecyclerView.LayoutManager {
            val layoutManager = LinearLayoutManager(horizontalSectionView.context)
            layoutManager.orientation = LinearLayoutManager.HORIZONTAL
            return layoutManager
        }

        /**
         * Returns null when vo is not a MixedProductGroupEntity. Otherwise the listener captures
         * vo and the flag, so a click always acts on the entity that was bound when the listener
         * was made.
         */
        override fun createClickListener(vo: CommonListEntity?, isViewAllBtnClick: Boolean): View.OnClickListener? {
            if (vo !is MixedProductGroupEntity) return null
            return View.OnClickListener { v ->
                val schemeHandler = EntryPointAccessors.fromApplication(getItemContext(), CommonModuleEntryPoint::class.java).getSchemeHandler()
                // Navigation runs first, and the click event is sent after handleUrl returns.
                schemeHandler.handleUrl(horizontalSectionView.context, vo.header?.moreLink?.url)
                logBrandShopClick(vo, isViewAllBtnClick)
            }
        }

        private fun logBrandShopClick(vo: MixedProductGroupEntity, isViewAllBtnClick: Boolean) {
            val title = vo.header?.moreLink?.brandName
            // When the entity has no control value, the event records "manual".
            val control = vo.control ?: "manual"
            val extra = UrlUtil.encodeUrl(vo.header?.name)
            // Only the first product is used. An empty list, or a first item that is not a
            // ProductBaseEntity, gives a null searchId.
            val searchId = (vo.productEntities.getOrNull(0) as? ProductBaseEntity)?.getDisplayItemFromEntity()?.searchId
            // Both schemas get the same fields and the fixed subgrp "theme". Only the schema type
            // depends on the flag.
            val schemaModel = if (isViewAllBtnClick) {
                ClickBrandShopWidgetAll.builder().brandName(title).control(control).subgrp("theme").extra(extra).searchId(searchId).build()
            } else {
                ClickBrandShopWidgetMore.builder().brandName(title).control(control).subgrp("theme").extra(extra).searchId(searchId).build()
            }
            FluentLogger.createEventBuilder().withModel(schemaModel).send()
        }
    }
}
