/*
 * Extends the booking binding. The parent constructor binds the parent and body layouts; this one
 * adds the list view and the select-room layout, and wires a debounced click on that layout to
 * onClickButtonSelectRoom. unbind undoes these bindings and calls the parent unbind last.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelDetailFragment_ViewBinding extends TravelMvpBasedBookingFragment_ViewBinding {
	/**
	 * Kept here because the parent's target field is private to it.
	 */
	private TravelOverseasHotelDetailFragment target;

	private View selectRoomButtonView;

	@UiThread
	public TravelOverseasHotelDetailFragment_ViewBinding(final TravelOverseasHotelDetailFragment target, View source) {
		super(target, source);

		this.target = target;

		target.listView = Utils.findRequiredViewAsType(source, R.id.booking_detail_list_view, "field 'listView'", ListView.class);
		// One view serves as both the bound field and the click source. It is kept in
		// selectRoomButtonView so the listener can be removed on unbind.
		View view = Utils.findRequiredView(source, R.id.button_select_room_layout, "field 'selectRoomButtonLayout' and method 'onClickButtonSelectRoom'");
		target.selectRoomButtonLayout = Utils.castView(view, R.id.button_select_room_layout, "field 'selectRoomButtonLayout'", ViewGroup.class);
		selectRoomButtonView = view;
		// DebouncingOnClickListener ignores rapid repeat clicks.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickButtonSelectRoom();
			}
		});
	}

	@Override
	public void unbind() {
		TravelOverseasHotelDetailFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.listView = null;
		target.selectRoomButtonLayout = null;

		selectRoomButtonView.setOnClickListener(null);
		selectRoomButtonView = null;

		// Runs last; it clears the parent's bindings and throws if they were already cleared.
		super.unbind();
	}
}
