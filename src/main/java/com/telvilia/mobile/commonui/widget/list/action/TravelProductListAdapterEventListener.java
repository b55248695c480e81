/*
 * Abstract base for listeners over category items, always built with a null presenter and a null
 * adapter.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.category.CategoryVO;

public abstract class TravelProductListAdapterEventListener extends BaseAdapterEventListener<Object, BaseAdapter, CategoryVO> {
	/**
	 * Private, so subclasses must use the no-argument constructor below.
	 */
	private TravelProductListAdapterEventListener(@Nullable Object presenter, @Nullable BaseAdapter adapter) {
		super(presenter, adapter);
	}

	protected TravelProductListAdapterEventListener() {
		this(null, null);
	}
}
