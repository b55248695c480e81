/*
 * Maps each fill tab item type name to the FillTabItemVO subclass that models its data. The only
 * constant, RDS_DEFAULT, pairs the name "RDS_DEFAULT" with DefaultFillTabItemVO.
 */
package com.telvilia.mobile.rds.extension.filltabitem;

import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FillTabItemType {
    RDS_DEFAULT("RDS_DEFAULT", DefaultFillTabItemVO.class);

    /**
     * Built once when the enum loads, from values() in declaration order, so getEntries returns
     * the same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final Class<? extends FillTabItemVO<?>> dataModelClazz;

    @NotNull
    private final String typeName;

    FillTabItemType(String typeName, Class<? extends FillTabItemVO<?>> dataModelClazz) {
        this.typeName = typeName;
        this.dataModelClazz = dataModelClazz;
    }

    @NotNull
    public final Class<? extends FillTabItemVO<?>> getDataModelClazz() {
        return this.dataModelClazz;
    }

    /**
     * Returns the string given to the constructor, which here equals name(), though the enum
     * itself does not require that.
     */
    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    @NotNull
    public static EnumEntries<FillTabItemType> getEntries() {
        return $ENTRIES;
    }
}
