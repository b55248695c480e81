/*
 * Callback for clicks on items inside a widget, passing the item's link, the clicked view and
 * whether the action was a click or a delete.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import android.view.View;

import com.telvilia.mobile.common.dto.widget.LinkVO;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public interface ClickListener {

    public static final class DefaultImpls {
    }

    public enum ClickAction {
        ITEM_CLICK,
        ITEM_DELETE;

        /**
         * Built once in the static block from values(), so getEntries returns the same list on
         * every call.
         */
        private static final EnumEntries $ENTRIES;

        @NotNull
        public static EnumEntries<ClickAction> getEntries() {
            return $ENTRIES;
        }

        static {
            $ENTRIES = EnumEntriesKt.enumEntries(values());
        }
    }

    void onInnerItemClick(@NotNull LinkVO linkVO, @NotNull View view, @NotNull ClickAction clickAction);
}
