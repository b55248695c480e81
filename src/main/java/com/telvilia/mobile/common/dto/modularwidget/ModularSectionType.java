/*
 * Links each modular section type string to the ModularSectionVO subclass that models it. Each
 * constant stores its type string and class, read through getTypeName and getDataModelClazz.
 * getEntries returns a list of all constants cached when the class loads. Adding a section type
 * means adding one constant with both values.
 */
package com.telvilia.mobile.common.dto.modularwidget;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ModularSectionType {
    RDS_HEADER("RDS_HEADER", ModularSectionVO.ModularHeaderSectionVO.class),
    PRODUCT_CAROUSEL("PRODUCT_CAROUSEL", ModularSectionVO.ModularProductCarouselSectionVO.class),
    /**
     * The constant name differs from its type string here: MODULAR_CAROUSEL carries "CAROUSEL", so
     * matching on name() rather than getTypeName would miss it.
     */
    MODULAR_CAROUSEL("CAROUSEL", ModularSectionVO.ModularCarouselSectionVO.class),
    BRICK_CAROUSEL("BRICK_CAROUSEL", ModularSectionVO.ModularBrickCarouselSectionVO.class),
    FILL_TAB("FILL_TAB", ModularSectionVO.ModularFillTabSectionVO.class),
    TEXT_TAB("TEXT_TAB", ModularSectionVO.ModularTextTabSectionVO.class),
    RDS_CONTAINER_BUTTON("RDS_CONTAINER_BUTTON", ModularSectionVO.ModularCTASectionVO.class),
    BANNER("BANNER", ModularSectionVO.ModularBannerSectionVO.class),
    IMAGE_TAB("IMAGE_TAB", ModularSectionVO.ModularImageTabSectionVO.class),
    IMAGE_TEXT_TAB("IMAGE_TEXT_TAB", ModularSectionVO.ModularImageTextTabSectionVO.class),
    LEGO_SECTION("LEGO_SECTION", ModularSectionVO.LegoPieceSectionVO.class),
    DIVIDER("DIVIDER", ModularSectionVO.ModularDividerSectionVO.class),
    RDS_MESSAGE_BOX("RDS_MESSAGE_BOX", ModularSectionVO.ModularMessageBoxSectionVO.class),
    UWIDGET_CAROUSEL("UWIDGET_CAROUSEL", ModularSectionVO.ModularUWidgetCarouselSectionVO.class),
    UWIDGET_EMPTY_VIEW_CAROUSEL("UWIDGET_EMPTY_VIEW_CAROUSEL", ModularSectionVO.ModularUWidgetEmptyViewCarouselSectionVO.class),
    IMAGE_TEXT_ARROWED_ASYNC_TAB("IMAGE_TEXT_ARROWED_ASYNC_TAB", ModularSectionVO.ModularImageTextArrowedAsyncTabSectionVO.class),
    COMPARISON_CAROUSEL("COMPARISON_CAROUSEL", ModularSectionVO.ModularComparisonCarouselSectionVO.class),
    UWIDGET_BANNER_PRODUCT("UWIDGET_BANNER_PRODUCT", ModularSectionVO.ModularUWidgetBannerSectionVO.class),
    UWIDGET_LIST("UWIDGET_LIST", ModularSectionVO.ModularUWidgetListSectionVO.class),
    UDYNAMIC_LAYOUT("UDYNAMIC_LAYOUT", ModularSectionVO.ModularUDynamicLayoutSectionVO.class);

    @NotNull
    private static final EnumEntries<ModularSectionType> entries = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final Class<? extends ModularSectionVO<?>> dataModelClazz;
    @NotNull
    private final String typeName;

    /**
     * Both fields are final and set only here, so a constant's mapping cannot change after class
     * load.
     */
    ModularSectionType(String typeName, Class<? extends ModularSectionVO<?>> dataModelClazz) {
        this.typeName = typeName;
        this.dataModelClazz = dataModelClazz;
    }

    @NotNull
    public final Class<? extends ModularSectionVO<?>> getDataModelClazz() {
        return this.dataModelClazz;
    }

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    @NotNull
    public static EnumEntries<ModularSectionType> getEntries() {
        return entries;
    }
}
