package com.telvilia.mobile.common.dto.content;

import com.telvilia.front.datamodel.common.definition.search.BottomSheetRemoteContentVO;
import com.telvilia.front.datamodel.common.definition.search.ContentVO;
import com.telvilia.mobile.common.dto.product.PinnedBottomSheetContentVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Each constant is declared with the ContentVO subclass that carries its content.
 */
public enum ContentDataType {
    BOTTOM_SHEET_REMOTE_CONTENT(BottomSheetRemoteContentVO.class),
    PINNED_BOTTOM_SHEET_CONTENT(PinnedBottomSheetContentVO.class),
    ;

    /**
     * Returns a representation of an immutable list of ContentDataType entries that can be
     * accessed by index or iterated in the same order as declared.
     */
    private static final EnumEntries<ContentDataType> entries = EnumEntriesKt.enumEntries(values());

    ContentDataType(Class<? extends ContentVO<?>> contentVoClass) {
    }

    /**
     * Returns one shared list built once from values(), so moving a constant changes the index
     * callers see for it.
     */
    @NotNull
    public static EnumEntries<ContentDataType> getEntries() {
        return entries;
    }
}
