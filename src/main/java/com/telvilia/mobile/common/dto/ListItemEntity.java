/*
 * Deprecated list-entry contract adding a settable item event listener and a group id, name and
 * type to CommonListEntity.
 */
package com.telvilia.mobile.common.dto;

import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

@Deprecated
public interface ListItemEntity extends CommonListEntity {

    ItemEventListener getItemEventListener();
    void setItemEventListener(final @Nullable ItemEventListener listener);

    String getGroupId();

    String getGroupName();

    String getGroupType();

    @Keep
    interface ItemEventListener<ITEM> {
        void onEvent(final ItemEvent event, final View view, final ITEM item);
        void onEvent(final ItemEvent event, final View view, final int position);
    }

    @Keep
    enum ItemEvent {
        CLICK,
        LONG_CLICK,
        PAGE_SELECTED,
        ASYNC_ITEM_SELECTED
    }
}
