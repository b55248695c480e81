package com.telvilia.mobile.commonui.widget.decorator;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Px;
import androidx.recyclerview.widget.RecyclerView;

public class ImageLinkHorizontalListItemDecorator extends RecyclerView.ItemDecoration {
	private final int spacing;
	private final int totalWidth;
	private final int itemWidth;

	/**
	 * @param spacing item의 좌우 spacing
	 * @param totalWidth item을 포함한 전체 너비
	 * @param itemWidth 각 item 의 너비
	 */
	public ImageLinkHorizontalListItemDecorator(@Px int spacing, @Px int totalWidth, @Px int itemWidth) {
		this.spacing = spacing;
		this.totalWidth = totalWidth;
		this.itemWidth = itemWidth;
	}

	private int calculateOffset(int itemCount) {
		// Half of each item's share of the leftover width: total 1000, item 200, 4 items gives
		// (1000 - 800) / 8 = 25. Zero items returns 0 to avoid dividing by zero. Rows wider than
		// totalWidth give a negative offset.
		return itemCount == 0 ? 0 : (totalWidth - itemWidth * itemCount) / (itemCount * 2);
	}

	@Override
	public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);

		int count = state.getItemCount();
		int position = parent.getChildAdapterPosition(view);
		if (position == RecyclerView.NO_POSITION) {
			return;
		}

		boolean isFirst = position == 0;
		boolean isLast = position == count - 1;

		int offset = calculateOffset(count);
		// A negative or too-small offset falls through here, so only the outer edges get fixed
		// spacing.
		if (spacing > offset) {
			// offset 으로 spacing을 적용할 수 없을 때 offset 값은 무시함.
			if (isFirst) {
				outRect.left = spacing;
			}
			if (isLast) {
				outRect.right = spacing;
			}
		} else {
			// 첫번째 항목 일때는 offset 적용
			if (isFirst) {
				outRect.left = offset;
			// 그외 항목은 offset * 2 한 값을 적용
			} else {
				outRect.left = offset * 2;
			}
		}
	}

}
