/*
 * Adapts a list or array into list rows, each inflated with a title, an optional icon and a radio
 * button. A row's text and icon come from the converter when one is set, else from the item itself
 * if it implements SingleChoiceItem, else from the item's toString. In checkable mode the radio
 * button is shown and the icon hidden, and the checked state comes from the checker when present,
 * otherwise from the index stored by setSelectedPosition.
 */
package com.telvilia.mobile.design.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.telvilia.mobile.design.R;

import java.util.Arrays;
import java.util.List;

public class SingleChoiceAdapter<T> extends BaseAdapter {

	private final Context context;
	private final List items;

	/**
	 * -1 matches no position, so no radio button is checked until setSelectedPosition is called,
	 * unless a checker decides instead.
	 */
	private int selectedIndex = -1;
	private final boolean checkable;

	private SingleChoiceItemChecker checker;
	private SingleChoiceItemConverter converter;

	public SingleChoiceAdapter(final Context context, final Object[] items) {
		// Arrays.asList gives a fixed-size list backed by the array, so later writes to array
		// elements show up in rows on the next redraw.
		this(context, Arrays.asList(items));
	}

	public SingleChoiceAdapter(final Context context, final Object[] items, final boolean checkable) {
		this(context, Arrays.asList(items), checkable);
	}

	public SingleChoiceAdapter(final Context context, final List items) {
		// Defaults to non-checkable, so rows show no radio button.
		this(context, items, false);
	}

	public SingleChoiceAdapter(final Context context, final List items, final boolean checkable) {
		this.context = context;
		this.items = items;
		this.checkable = checkable;
	}

	public void setSelectedPosition(final int selectedIndex) {
		// Only stores the index and does not request a redraw, so visible rows change only when
		// next rebound; the value is ignored while a checker is set.
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(final int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(final int position) {
		// The position doubles as the id, so ids stay stable only while the list order does not
		// change.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup parent) {

		TextView titleText;
		ImageView iconView;
		RadioButton radioButton;

		View view = convertView;
		if (convertView != null) {
			// A recycled row carries the ViewHolder stored by setTag below, which skips repeated
			// findViewById calls.
			final ViewHolder viewHolder = (ViewHolder) view.getTag();
			titleText = viewHolder.titleText;
			iconView = viewHolder.iconView;
			radioButton = viewHolder.radioButton;
		} else {
			// Passing the parent with attachToRoot false applies the parent's layout params while
			// leaving the adapter view to attach the row.
			view = LayoutInflater.from(context).inflate(R.layout.dc_dialog_single_choice_item, parent, false);

			titleText = (TextView) view.findViewById(R.id.dialog_single_choice_item_text);

			iconView = (ImageView) view.findViewById(R.id.dialog_single_choice_item_icon);
			radioButton = (RadioButton) view.findViewById(R.id.dialog_single_choice_item_radio);

			view.setTag(new ViewHolder(titleText, iconView, radioButton));
		}

		final Object item = getItem(position);

		final SingleChoiceItem singleChoiceItem;
		if (converter != null) {
			// The converter wins even when the item implements SingleChoiceItem; if it returns
			// null, the row falls back to the item's toString.
			singleChoiceItem = converter.convert(item);
		} else if (item instanceof SingleChoiceItem) {
			singleChoiceItem = (SingleChoiceItem) item;
		} else {
			singleChoiceItem = null;
		}

		if (singleChoiceItem != null) {
			titleText.setText(singleChoiceItem.getItemText());

			// Both 0 and -1 mean no icon, and the icon is set to GONE explicitly so a recycled row
			// does not keep a previous item's image.
			if (singleChoiceItem.getLeftDrawable() != 0 && singleChoiceItem.getLeftDrawable() != -1) {
				iconView.setImageResource(singleChoiceItem.getLeftDrawable());
				iconView.setVisibility(View.VISIBLE);
			} else {
				iconView.setVisibility(View.GONE);
			}

		} else {
			// A null item throws a NullPointerException here.
			titleText.setText(getItem(position).toString());
			iconView.setVisibility(View.GONE);
		}

		// Visibility is set on every bind because recycled rows may come from the other mode's
		// state.
		radioButton.setVisibility(checkable ? View.VISIBLE : View.GONE);
		if (checkable) {
			// In checkable mode the icon is always hidden, even if the item supplies a drawable.
			iconView.setVisibility(View.GONE);
			if (checker != null) {
				radioButton.setChecked(checker.isChecked(getItem(position)));
			} else {
				// For example, with selectedIndex 2 only the row at position 2 is checked; with -1
				// none are.
				radioButton.setChecked(selectedIndex == position);
			}
		}

		return view;
	}

	/**
	 * 선택 시 해당 목록의 정보를 보여줄 때 사용합니다.
	 */
	public interface SingleChoiceItem {
		/**
		 * @return 목록에 표기할 텍스트를 반환합니다.
		 */
		String getItemText();

		/**
		 * 목록 왼쪽에 위치할 이미지의 Resource ID를 반환합니다.
		 * @return R.drawable.xx
		 */
		@DrawableRes
		int getLeftDrawable();
	}

	/**
	 * 목록의 각 항목으로 부터 SingleChoiceItem을 만들기 위한 converter입니다.
	 * @param <T> the type parameter
	 */
	public interface SingleChoiceItemConverter<T> {


		SingleChoiceItem convert(T item);
	}

	public interface SingleChoiceItemChecker<T> {
		boolean isChecked(T item);
	}

	/**
	 * Non-static inner class that caches the three child views found once per inflated row.
	 */
	class ViewHolder {
		/* default */ TextView titleText;
		/* default */ ImageView iconView;
		/* default */ RadioButton radioButton;

		public ViewHolder(final TextView titleText, final ImageView iconView, final RadioButton radioButton) {
			this.titleText = titleText;
			this.iconView = iconView;
			this.radioButton = radioButton;
		}
	}
}
