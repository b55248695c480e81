/*
 * Wraps a HorizontalCategoryContainerView in a LinearLayout and fills it from a LinkGroupEntity.
 * An empty group hides the container; otherwise setData refreshes the margins, the header and the
 * item handler. The click listener and event sender are read at setData time and passed into a new
 * SrpCategoriesItemHandler, so they must be set before setData for the bound items to use them.
 */
package com.telvilia.mobile.application.viewtype.item;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.application.R;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.HeaderVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.header.CommonHeaderViewFactory;
import com.telvilia.mobile.commonui.widget.list.HorizontalCategoryContainerView;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemClickable;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.item.SrpCategoriesItemHandler;
import com.telvilia.mobile.domain.search.common.marker.SearchAdapterBindingListenableViewMarker;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class HorizontalCategorySectionView extends LinearLayout implements SearchAdapterBindingListenableViewMarker, ViewInnerItemClickable {
	private HorizontalCategoryContainerView container;
	@Nullable
	private ViewEventSender eventSender;
	private LinkGroupEntity linkGroup;

	/**
	 * Field initialisers run before the constructor body, so this value is ready when initView
	 * uses it.
	 */
	int verticalMargin = getResources().getDimensionPixelSize(R.dimen.srp_categories_vertical_margin);
	private ViewInnerItemListener.ClickListener clickListener;

	public HorizontalCategorySectionView(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		container = new HorizontalCategoryContainerView(getContext());

		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = verticalMargin;
		params.bottomMargin = verticalMargin;
		addView(container.getView(), params);
	}

	private void setHeaderData(@Nullable HeaderVO viewModel) {
		View view = new CommonHeaderViewFactory().createView(getContext(), viewModel, null);
		container.setHeaderView(view);
	}

	@Override
	public void setData(CommonListEntity entity) {
		// Entities of other types are ignored, and the view keeps whatever it showed before.
		if (! (entity instanceof LinkGroupEntity)) {
			return;
		}

		linkGroup = (LinkGroupEntity) entity;
		if (CollectionUtil.isEmpty(linkGroup.getEntityList())) {
			container.getView().setVisibility(GONE);
		} else {
			ViewGroup.LayoutParams params = container.getView().getLayoutParams();
			if (params instanceof MarginLayoutParams) {
				// A divider on the entity removes the vertical margins. Without one, the initView
				// margins are put back, since setData may run again on the same view after they
				// were zeroed.
				if (entity.getDividerVO() != null) {
					((MarginLayoutParams) params).topMargin = 0;
					((MarginLayoutParams) params).bottomMargin = 0;
				} else {
					((MarginLayoutParams) params).topMargin = verticalMargin;
					((MarginLayoutParams) params).bottomMargin = verticalMargin;
				}
			}

			container.getView().setVisibility(VISIBLE);
			setHeaderData(linkGroup.getGroupHeader());

			// A new handler is created on each bind, and it serves as both handler arguments.
			SrpCategoriesItemHandler handler = new SrpCategoriesItemHandler(linkGroup, clickListener, eventSender);
			container.bind(linkGroup, handler, handler);
		}
	}

	public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
		this.eventSender = viewEventSender;
	}

	public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
		this.clickListener = listener;
	}
}
