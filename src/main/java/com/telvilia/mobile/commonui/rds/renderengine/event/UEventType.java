/*
 * Pairs each event kind with a name string and the UEventVO subclass that models it, so code
 * holding a type can reach its model class.
 */
package com.telvilia.mobile.commonui.rds.renderengine.event;

import com.telvilia.front.datamodel.common.definition.protocol.UEventVO;
import com.telvilia.front.datamodel.common.definition.protocol.UMultipleEventVO;
import com.telvilia.front.datamodel.common.definition.protocol.USingleEventVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UEventType {
    SINGLE_EVENT("SINGLE_EVENT", USingleEventVO.class),
    MULTIPLE_EVENT("MULTIPLE_EVENT", UMultipleEventVO.class),
    ;

    /**
     * Built once from values() at class load, so getEntries returns this same list on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * For both constants this equals the constant's own name; for example, SINGLE_EVENT carries
     * "SINGLE_EVENT".
     */
    @NotNull
    private final String typeName;

    /**
     * USingleEventVO for SINGLE_EVENT and UMultipleEventVO for MULTIPLE_EVENT.
     */
    @NotNull
    private final Class<? extends UEventVO> dataModelClazz;

    UEventType(String str, Class<? extends UEventVO> cls) {
        this.typeName = str;
        this.dataModelClazz = cls;
    }

    @NotNull
    public final Class<? extends UEventVO> getDataModelClazz() {
        return this.dataModelClazz;
    }

    @NotNull
    public final String getTypeName() {
        return this.typeName;
    }

    @NotNull
    public static EnumEntries<UEventType> getEntries() {
        return $ENTRIES;
    }
}
