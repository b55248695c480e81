/*
 * Restyles navigation tabs whose selection changes. The newly selected tab gets selected borders
 * and restyled text. A tab that loses selection gets restyled text and a border type chosen from
 * where it sits relative to the selected tab.
 */
package com.telvilia.mobile.domain.home.main.view.handler;

import android.content.Context;

import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.home.main.widget.NavigationView;
import com.telvilia.mobile.domain.home.main.widget.border.BorderedViewType;

public class NavigatorHelper {
	/**
	 * A tab with a missing holder, view or text view is left unchanged.
	 */
	public static void updateTabAppearance(Context context, NavigationView.ViewHolder holder, final int navigationTabCount, int selectedPosition, int x) {
		if(holder == null || holder.view == null || holder.textView == null) {
			return;
		}

		// only update tabs whose selection state changes
		final boolean stateChanged = holder.view.isSelected() ? selectedPosition != x : selectedPosition == x;
		if (!stateChanged) {
			return;
		}

		if(selectedPosition == x) {
			holder.view.setSelected(true);
			holder.textView.setTextViewBorders(BorderedViewType.SELECTED.getBorders(context));
			holder.textView.setText(SpannedUtil.applyStyle(holder.textView.getText().toString(), holder.textView.getCurrentTextColor(), true));
			holder.view.invalidate();
		} else {
			holder.view.setSelected(false);
			holder.textView.setText(SpannedUtil.applyStyle(holder.textView.getText().toString(), holder.textView.getCurrentTextColor(), false));

			// First and last tabs have only one neighbour each. If tab 3 of four loses selection
			// to tab 2, it gets BOTTOM. A middle tab that loses selection gets LEFT_OF_SELECTED
			// when the new selection is its right neighbour, RIGHT_OF_SELECTED when it is its left
			// neighbour, and NORMAL otherwise.
			if (x == 0) {
				if (x + 1 == selectedPosition) {
					holder.textView.setBorderedViewType(BorderedViewType.BOTTOM);
				} else {
					holder.textView.setBorderedViewType(BorderedViewType.RIGHT_OF_SELECTED);
				}
			} else if (x == navigationTabCount - 1) {
				if (x - 1 == selectedPosition) {
					holder.textView.setBorderedViewType(BorderedViewType.BOTTOM);
				} else {
					holder.textView.setBorderedViewType(BorderedViewType.LEFT_OF_SELECTED);
				}
			} else {
				if (x + 1 == selectedPosition) {
					holder.textView.setBorderedViewType(BorderedViewType.LEFT_OF_SELECTED);
				} else if (x - 1 == selectedPosition) {
					holder.textView.setBorderedViewType(BorderedViewType.RIGHT_OF_SELECTED);
				} else {
					holder.textView.setBorderedViewType(BorderedViewType.NORMAL);
				}
			}

			// The borders are recomputed from whichever type was just chosen, so the text view's
			// type and its drawn borders match.
			holder.textView.setTextViewBorders(holder.textView.getBorderedViewType().getBorders(context));
			holder.view.invalidate();
		}
	}
}
