/*
 * Routes offered items through an optional filter to an optional action. While no action is set,
 * items that pass are buffered instead. Setting a filter prunes the buffer, setting an action
 * replays the buffer to it, and clear resets the buffer, action and filter.
 */
package com.telvilia.mobile.domain.advertising.logger.viewable

import java.util.LinkedList

internal class VisibleItemInfoSubject {
    private val items: LinkedList<VisibleItemInfo> by lazy { createItemList() };

    private fun createItemList(): LinkedList<VisibleItemInfo> = LinkedList();

    fun clear() {
        items.clear();
        setAction(null);
        setFilter(null);
    }

    fun offer(item: VisibleItemInfo): Boolean {
        filter?.let {
            if(it.onAction(item).not()) {
                return false;
            }
        }
        dispatch(item);

        return true;
    }
    /**
     * Every item is offered whatever earlier results were. The result is true when at least one
     * item passed the filter, so an empty list returns false.
     */
    fun offerAll(itemList: List<VisibleItemInfo>): Boolean {
        var success = false;

        for (item in itemList) {
            if(offer(item).not() && success.not()) {
                continue;
            }
            success = true;
        }

        return success;
    }

    private fun dispatch(info: VisibleItemInfo) {
        // Without an action, buffer the item and keep only the latest 100.
        action?.onAction(info) ?: run {
            items.run {
                addLast(info);
                // The cap is 100, e.g. buffering a 101st item drops the oldest one.
                while (size > 100) {
                    pollFirst();
                }
            }
        };
    }

    private var filter: VisibleItemFilter? = null;
    fun setFilter(filter: VisibleItemFilter?) {
        // The new filter is also applied to items already buffered. A null filter leaves the
        // buffer as it is.
        if(items.isNotEmpty() && filter != null) {
            items.iterator().run {
                while (hasNext()) {
                    val item = next();
                    if(filter.onAction(item).not()) {
                        remove();
                    }
                }
            };
        }
        this.filter = filter;
    }
    private var action: VisibleItemAction? = null;
    fun setAction(action: VisibleItemAction?) {
        // Buffered items are replayed to the new action in arrival order. The action is stored
        // only afterwards, so later offers go straight to it.
        if(items.isNotEmpty()) {
            for (item in items) {
                action?.onAction(item);
            }
        }
        this.action = action;
    }
}
