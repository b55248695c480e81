/*
 * Maps each background type name to the BackgroundVO subclass that holds its data, covering linear
 * gradient, extended color style and image backgrounds. getTypeName returns the string passed to
 * the constructor, and getDataModelClazz returns the class. getEntries lists all three constants
 * in declaration order.
 */
package com.telvilia.mobile.rds.extension.background;

import com.telvilia.front.datamodel.common.definition.rds.business.ExtendedColorStyleVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.BackgroundVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.ImageBackgroundVO;
import com.telvilia.front.datamodel.common.definition.rds.misc.LinearGradientBackgroundVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BackgroundType {
    LINEAR_GRADIENT("LINEAR_GRADIENT", LinearGradientBackgroundVO.class),
    /**
     * The type name "EXTENDED_COLOR_STYLE" differs from the constant name. name() gives
     * "EXTENDED_COLOR_BACKGROUND" while getTypeName() gives "EXTENDED_COLOR_STYLE", so matching
     * incoming strings against name() would miss this entry.
     */
    EXTENDED_COLOR_BACKGROUND("EXTENDED_COLOR_STYLE", ExtendedColorStyleVO.class),
    IMAGE_BACKGROUND("IMAGE_BACKGROUND", ImageBackgroundVO.class);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final Class<? extends BackgroundVO> dataModelClazz;

    @NotNull
    private final String typeName;

    BackgroundType(String typeName, Class<? extends BackgroundVO> dataModelClazz) {
        this.typeName = typeName;
        this.dataModelClazz = dataModelClazz;
    }

    @NotNull
    public final Class<? extends BackgroundVO> getDataModelClazz() {
        return this.dataModelClazz;
    }

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    @NotNull
    public static EnumEntries<BackgroundType> getEntries() {
        return $ENTRIES;
    }
}
