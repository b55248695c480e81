/*
 * Reports clicks on inner items through one callback carrying the clicked LinkVO, the anchor View
 * and a ClickAction that tells an item click from an item delete.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.searchhome;

import android.view.View;

import com.telvilia.mobile.common.dto.widget.LinkVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface ClickListener {
    void onInnerItemClick(@NotNull LinkVO value, @NotNull View anchorView, @NotNull ClickAction clickAction);

    enum ClickAction {
        ITEM_CLICK, ITEM_DELETE;

        /**
         * Built once from values(), so getEntries returns the same entries object on every call.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static EnumEntries<ClickAction> getEntries() {
            return $ENTRIES;
        }
    }

    final class DefaultImpls {
    }
}
