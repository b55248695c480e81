/*
 * Defines what the cart list adapter exposes to its owner: wiring of the data source, action
 * listener and view-event sender, and position-based edits such as range updates, swaps, removal,
 * header visibility and clearing. The listener and sender setters accept null, but the data source
 * must not be null.
 */
package com.telvilia.mobile.domain.cart.widget;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.domain.cart.model.CartListAdapterDataSource;

public interface CartListAdapterInterface {
    void refresh();

    void setActionListener(@Nullable CartActionListener actionListener);

    void setDataSource(@NonNull CartListAdapterDataSource dataSource);

    void setViewEventSender(@Nullable ViewEventSender viewEventSender);

    void notifyRangeChanged(int positionStart, int itemCount, int viewType);

    int getSectionOffset(int sectionPosition, int offset);

    void swapItems(int fromPosition, int toPosition);

    void removeItem(int position);

    void setHeaderVisible(boolean visible);

    void clearItems();
}
