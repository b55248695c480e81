/*
 * One grid row that inflates a two-slot layout into itself and binds up to two list entities. A
 * null side is made INVISIBLE rather than GONE, so it keeps its layout space.
 */
package com.telvilia.mobile.commonui.widget.list.grid;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.list.ViewMode;

public class DoubleGridRowView extends LinearLayout {
	GridItemView leftItem;
	GridItemView rightItem;
	
	public DoubleGridRowView(Context context) {
		super(context);
		initViews();
	}
	
    private void initViews() {
        final View v = inflate(getContext(), R.layout.item_double_grid_list, this);
        leftItem = (GridItemView)v.findViewById(R.id.left_deal);
        rightItem = (GridItemView)v.findViewById(R.id.right_deal);
    }
	
	/**
	 * Each non-null entity is bound in ViewMode.NORMAL and shown.
	 */
	public void bind(CommonListEntity leftEntity, CommonListEntity rightEntity) {
		if (leftEntity != null) {
			leftItem.bindData(leftEntity, 0, ViewMode.NORMAL, null);
			leftItem.setVisibility(VISIBLE);
		} else {
		    leftItem.setVisibility(INVISIBLE);
		}
		
		if (rightEntity != null) {
			rightItem.bindData(rightEntity, 0, ViewMode.NORMAL, null);
			rightItem.setVisibility(VISIBLE);
		} else {
		    rightItem.setVisibility(INVISIBLE);
		}
	}
}
