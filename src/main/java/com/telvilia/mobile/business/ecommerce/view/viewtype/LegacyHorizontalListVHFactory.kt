/*
 * Shows any ListItemEntity as a horizontal section inside a HorizontalItemGeneralSectionView.
 * createViewHolder builds a fresh view for each holder. bindItem gives the view a tracking logger
 * and an image-load requester, both obtained through lazyInject, and then passes it the entity. A
 * MixedProductGroupEntity still goes through that same binding, but it is also written to the
 * local log and reported to the crash logger with its dataType.
 */
package com.telvilia.mobile.business.ecommerce.view.viewtype

import android.view.ViewGroup
import com.telvilia.mobile.business.ecommerce.view.widget.HorizontalItemGeneralSectionView
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.foundation.util.L
import dagger.hilt.android.EntryPointAccessors

class LegacyHorizontalListVHFactory : CommonViewHolderFactory<ListItemEntity> {

    /**
     * Declared inner, so every VH keeps a reference to the factory that created it.
     */
    inner class VH(
        horizontalItemGeneralSectionView: HorizontalItemGeneralSectionView
    ) : CommonViewHolder<ListItemEntity>(horizontalItemGeneralSectionView) {
        private val view = horizontalItemGeneralSectionView
        /**
         * These delegated properties are read only inside bindItem, so lazyInject is consulted at
         * bind time, not when the holder is built.
         */
        private val trackingLoggerLazy by lazyInject<TrackingLogger>()
        private val imageLoadRequesterLazy by lazyInject<InjectedImageLoadRequesterProxy>()

        override fun bindItem(entity: ListItemEntity?) {
            // The logger is handed over before setData, so it is already set if setData uses it.
            view.setLazyTrackingLogger(trackingLoggerLazy)
            view.setData(entity, imageLoadRequesterLazy)

            // This branch only adds reporting; the view has already received the mixed group
            // through setData above.
            if (entity is MixedProductGroupEntity) {
                L.b(LegacyHorizontalListVHFactory::class.java.simpleName, "${entity.dataType}\" is not implemented ")
                val errorLog = entity.dataType
                // The crash logger is fetched from the application-level entry point through the
                // view's context on every such bind, not cached.
                val crashLogger = EntryPointAccessors.fromApplication(
                    view.context,
                    CommonModuleEntryPoint::class.java
                ).crashlytics
                crashLogger.logException(Exception("Could not find view factory for $errorLog"))
            }
        }
    }

    /**
     * The view is built from the parent's context but is not added to the parent here.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<ListItemEntity> {
        return VH(
            horizontalItemGeneralSectionView = HorizontalItemGeneralSectionView(
                parent.context
            )
        )
    }
}
