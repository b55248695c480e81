/*
 * Maps a section type name to a new binder instance and passes the dependencies provider only to
 * the binders whose constructors take it. Each call builds a fresh binder, and nothing is cached
 * or shared between calls. A name that matches no listed type throws
 * ModularWidgetSectionBinderException with the type in its message, so callers must handle or
 * avoid unsupported types.
 */
package com.telvilia.mobile.commonui.widgetplatform.sectionbinder

import com.telvilia.mobile.common.dto.modularwidget.ModularSectionType
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProvider

class ModularWidgetSectionBinderFactory {

    /**
     * The type string is compared for plain String equality against each ModularSectionType
     * typeName in listed order, and the first match wins.
     */
    fun createBinder(type: String, dependenciesProvider: DependenciesProvider) : ModularSectionBinder<*>
     = when(type) {
        ModularSectionType.RDS_HEADER.typeName -> HeaderSectionBinder(dependenciesProvider)
        ModularSectionType.PRODUCT_CAROUSEL.typeName -> ProductCarouselSectionBinder(dependenciesProvider)
        ModularSectionType.MODULAR_CAROUSEL.typeName -> ModularCarouselSectionBinder()
        ModularSectionType.BRICK_CAROUSEL.typeName -> ModularBrickCarouselSectionBinder()
        ModularSectionType.LEGO_SECTION.typeName -> LegoPieceSectionBinder(dependenciesProvider)
        ModularSectionType.FILL_TAB.typeName -> FillTabSectionBinder(dependenciesProvider)
        ModularSectionType.TEXT_TAB.typeName -> TextTabSectionBinder(dependenciesProvider)
        ModularSectionType.IMAGE_TAB.typeName -> ImageTabSectionBinder()
        ModularSectionType.IMAGE_TEXT_TAB.typeName -> ImageTextTabSectionBinder(dependenciesProvider)
        ModularSectionType.BANNER.typeName -> BannerSectionBinder()
        ModularSectionType.RDS_CONTAINER_BUTTON.typeName -> CTASectionBinder(dependenciesProvider)
        ModularSectionType.DIVIDER.typeName -> DividerSectionBinder()
        ModularSectionType.RDS_MESSAGE_BOX.typeName -> MessageBoxSectionBinder(dependenciesProvider)
        ModularSectionType.UWIDGET_CAROUSEL.typeName -> ModularUWidgetCarouselSectionBinder()
        ModularSectionType.UWIDGET_EMPTY_VIEW_CAROUSEL.typeName -> ModularUWidgetEmptyViewCarouselSectionBinder()
        ModularSectionType.IMAGE_TEXT_ARROWED_ASYNC_TAB.typeName -> ImageTextArrowedAsyncTabSectionBinder(dependenciesProvider)
        ModularSectionType.COMPARISON_CAROUSEL.typeName -> ModularComparisonCarouselSectionBinder()
        ModularSectionType.UDYNAMIC_LAYOUT.typeName -> ModularUDynamicLayoutSectionBinder()
        // UWIDGET_BANNER_PRODUCT and UWIDGET_LIST are two distinct type names that both get a
        // ModularUWidgetEmptyBinder.
        ModularSectionType.UWIDGET_BANNER_PRODUCT.typeName -> ModularUWidgetEmptyBinder()
        ModularSectionType.UWIDGET_LIST.typeName -> ModularUWidgetEmptyBinder()
        else -> throw ModularWidgetSectionBinderException("ModularWidgetSectionBinderException: No such section available $type")
    }
}
