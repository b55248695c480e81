/*
 * Base class for adapter item listeners that turns a generic event into a typed callback. Each of
 * the two onEvent overloads, one by position and one by item, switches on the event kind and calls
 * the matching hook with the stored adapter. The hooks do nothing here, so a subclass overrides
 * only the ones it needs.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ListItemEntity;

public abstract class BaseAdapterEventListener<PRESENTER, ADAPTER extends BaseAdapter, ITEM> implements ListItemEntity.ItemEventListener<ITEM> {
	@Nullable
	protected PRESENTER presenter;
	@Nullable
	protected ADAPTER adapter;

	public BaseAdapterEventListener(@Nullable PRESENTER presenter, @Nullable ADAPTER adapter) {
		this.presenter = presenter;
		this.adapter = adapter;
	}

	@Override
	public final void onEvent(ListItemEntity.ItemEvent event, View view, int position) {
        // A null event is handled as a click.
        event = event == null ? ListItemEntity.ItemEvent.CLICK : event;
		// An event kind other than these three cases calls no hook.
		switch (event) {
			case CLICK:
				onItemClick(adapter, view, position);
				break;
			case LONG_CLICK:
				onItemLongClick(adapter, view, position);
				break;
			case PAGE_SELECTED:
				onPageSelected(adapter, view, position);
				break;
		}
	}

	@Override
	public final void onEvent(ListItemEntity.ItemEvent event, View view, ITEM item) {
        event = event == null ? ListItemEntity.ItemEvent.CLICK : event;
		switch (event) {
			case CLICK:
				onItemClick(adapter, view, item);
				break;
			case LONG_CLICK:
				onItemLongClick(adapter, view, item);
				break;
			case PAGE_SELECTED:
				onPageSelected(adapter, view, item);
				break;
		}
	}

	/**
	 * Receives the adapter held by this listener, which may be null.
	 */
	protected void onItemClick(@Nullable ADAPTER adapter, View view, int position) {
	}

	protected void onItemClick(@Nullable ADAPTER adapter, View view, ITEM item) {
	}

	protected void onItemLongClick(@Nullable ADAPTER adapter, View view, int position) {
	}

	protected void onItemLongClick(@Nullable ADAPTER adapter, View view, ITEM item) {
	}

	protected void onPageSelected(@Nullable ADAPTER adapter, View view, int position) {
	}

	protected void onPageSelected(@Nullable ADAPTER adapter, View view, ITEM item) {
	}

}
