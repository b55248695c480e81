/*
 * Maps a product-unit view type to the data binder that fills that part of the unit. It returns
 * null for any type it does not handle, so a caller can try another source. The fetcher in this
 * package does exactly that, falling back to the generic lego factory.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder

import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.telvilia.mobile.commonui.template.ViewType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.BrandLinkDataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.PddDataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.PricingDataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.StarDataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.SubtitleDataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.ThumbnailDataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.TitleDataBinder
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.TopBadgeDataBinder

class ProductUnitDynamicViewBinderFactoryImpl : LegoDynamicViewBinderFactory<RdsProductUnitWidgetEntity>() {
    /**
     * Eight view types are covered, and every other ViewType gives null rather than an error.
     */
    fun createDataBinder(viewType: ViewType, provider: DependenciesProvider): DynamicViewDataBinder<*>? {
        return when(viewType) {
            ViewType.TITLE -> TitleDataBinder
            ViewType.SUBTITLE -> SubtitleDataBinder
            ViewType.THUMBNAIL -> ThumbnailDataBinder
            ViewType.STARRATING -> StarDataBinder
            ViewType.PRICING -> PricingDataBinder
            // The top-badge and brand-link binders are built anew on each call because they take
            // the dependencies provider, while the other binders are shared objects.
            ViewType.TOPBADGE -> TopBadgeDataBinder(provider)
            ViewType.BRANDLINK -> BrandLinkDataBinder(provider)
            ViewType.PDD -> PddDataBinder
            else -> null
        }
    }
}
