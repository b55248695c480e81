/*
 * Records a clicked item's logging data on the hosting activity. A click by item is routed here
 * from the base class; the activity found from the view's context gets the item as its
 * contribution, if it implements ContributionContext.
 */
package com.telvilia.mobile.commonui.widget.list.action;

import android.app.Activity;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.referrer.ContributionContext;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;

public class CategoryProductListAdapterEventListener extends BaseAdapterEventListener<Object, BaseAdapter, LoggingVO> {
	/**
	 * Private, so the only way in is the no-argument constructor, which leaves presenter and
	 * adapter null.
	 */
	private CategoryProductListAdapterEventListener(@Nullable Object presenter, @Nullable BaseAdapter adapter) {
		super(presenter, adapter);
	}

	public CategoryProductListAdapterEventListener() {
		this(null, null);
	}

	@Override
	protected void onItemClick(BaseAdapter adapter, View view, LoggingVO item) {
		Activity activity = ActivityUtil.getActivity(view.getContext());
		// If the view's activity is not a ContributionContext, the click does nothing.
		if (activity instanceof ContributionContext) {
			((ContributionContext) activity).setContribution(item);
		}
	}
}
