/*
 * Maps each image tab item type name to the ImageTabItemVO subclass that models its data. Each of
 * the four constants has a type name equal to its constant name. getDataModelClazz returns the
 * paired class, and getEntries lists every constant in declaration order. Two target classes,
 * ImageTabItemArrowedBorderVO and SquareImageTextTabItemVO, are declared in this package.
 */
package com.telvilia.mobile.rds.extension.imagetabitem;

import com.telvilia.front.datamodel.common.definition.business.imagetab.RoundedImageTabItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum ImageTabItemType {
    RDS_DEFAULT("RDS_DEFAULT", DefaultImageTabItemVO.class),
    IMAGE_TAB_ITEM_ARROWED_BORDER("IMAGE_TAB_ITEM_ARROWED_BORDER", ImageTabItemArrowedBorderVO.class),
    ROUNDED_IMAGE_TAB_ITEM("ROUNDED_IMAGE_TAB_ITEM", RoundedImageTabItemVO.class),
    /**
     * Resolves to SquareImageTextTabItemVO, whose data type is RoundedImageTabItemDataVO, the same
     * data class the rounded business item uses.
     */
    SQUARE_IMAGE_TAB_ITEM("SQUARE_IMAGE_TAB_ITEM", SquareImageTextTabItemVO.class);

    /**
     * Built once from values() when the enum loads, so getEntries hands back one shared list.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final Class<? extends ImageTabItemVO<?>> dataModelClazz;

    @NotNull
    private final String typeName;

    ImageTabItemType(String typeName, Class<? extends ImageTabItemVO<?>> dataModelClazz) {
        this.typeName = typeName;
        this.dataModelClazz = dataModelClazz;
    }

    @NotNull
    public final Class<? extends ImageTabItemVO<?>> getDataModelClazz() {
        return this.dataModelClazz;
    }

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    @NotNull
    public static EnumEntries<ImageTabItemType> getEntries() {
        return $ENTRIES;
    }
}
