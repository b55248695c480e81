/*
 * Connects a TravelOverseasHotelRoomListFragment to its inflated layout with Butter Knife. The
 * constructor fills selectRoomListView and sends debounced taps on the top-select view to
 * onClickTopSelectView. unbind reverses both before the parent binding clears its views, and a
 * binding can be unbound only once.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class TravelOverseasHotelRoomListFragment_ViewBinding extends TravelMvpBasedBookingFragment_ViewBinding {
    private TravelOverseasHotelRoomListFragment target;
    private View topSelectView;

    @UiThread
    public TravelOverseasHotelRoomListFragment_ViewBinding(final TravelOverseasHotelRoomListFragment target,
                                                           View source) {
        super(target, source);

        this.target = target;

        // Throws at bind time if the layout lacks select_room_list_view or that view is not a
        // ListView.
        target.selectRoomListView = Utils.findRequiredViewAsType(source,
                R.id.select_room_list_view, "field 'selectRoomListView'", ListView.class);
        View view = Utils.findRequiredView(source, R.id.top_select_view,
                "method 'onClickTopSelectView'");
        topSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickTopSelectView();
            }
        });
    }

    @Override
    public void unbind() {
        TravelOverseasHotelRoomListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before anything else makes a repeated unbind fail at the check above.
        this.target = null;

        target.selectRoomListView = null;

        // Removing the listener stops the view from calling back into a fragment whose views are
        // gone.
        topSelectView.setOnClickListener(null);
        topSelectView = null;
        super.unbind();
    }
}
