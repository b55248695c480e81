/*
 * Maps indicator type names to the IndicatorVO subclass that models them. The single constant
 * pairs "DOT_INDICATOR" with DotIndicatorVO.
 */
package com.telvilia.mobile.rds.extension.indicator;

import com.telvilia.front.datamodel.common.definition.lego.DotIndicatorVO;
import com.telvilia.front.datamodel.common.definition.lego.IndicatorVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum IndicatorType {
    DOT_INDICATOR("DOT_INDICATOR", DotIndicatorVO.class);

    /**
     * Filled once from values() when the enum loads, so getEntries returns that one-element list
     * each time.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final Class<? extends IndicatorVO> dataModelClazz;

    @NotNull
    private final String typeName;

    IndicatorType(String typeName, Class<? extends IndicatorVO> dataModelClazz) {
        this.typeName = typeName;
        this.dataModelClazz = dataModelClazz;
    }

    @NotNull
    public final Class<? extends IndicatorVO> getDataModelClazz() {
        return this.dataModelClazz;
    }

    @NotNull
    public final String getTypeName() {
        // Returns the constructor string, here identical to the constant name.
        return this.typeName;
    }

    @NotNull
    public static EnumEntries<IndicatorType> getEntries() {
        return $ENTRIES;
    }
}
