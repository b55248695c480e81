/*
 * Contract for store list rows. Each item reports its ViewType and, for a given view type, an
 * optional scheme string. ViewType.getValueByOrdinal turns a stored ordinal back into a constant.
 */
package com.telvilia.mobile.domain.eats.dto;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface StoreListItem {
    /**
     * Ordinals are the lookup key, so inserting or reordering constants changes what stored
     * ordinals decode to.
     */
    @Keep
    public static enum ViewType {
        UNKNOWN,
        ADDRESS_HEADER,
        SECTION_HEADER,
        EATS_PANORAMA,
        MULTI_LINK,
        ADDRESS_HEADER_V2,
        PHRASE_HEADER,
        EATS_VIDEO,
        RECOMMEND_STORE_LIST,;
        @NonNull
        public static ViewType getValueByOrdinal(int viewTypeOrdinal) {
            // With nine constants, ordinal 2 gives SECTION_HEADER, while -1 or 9 fall back to
            // UNKNOWN instead of throwing.
            return viewTypeOrdinal < 0 || viewTypeOrdinal >= values().length ? UNKNOWN : values()[viewTypeOrdinal];
        }
    }

    @Nullable
    String getScheme(@NonNull ViewType viewType);

    @NonNull
    ViewType getViewType();
}
