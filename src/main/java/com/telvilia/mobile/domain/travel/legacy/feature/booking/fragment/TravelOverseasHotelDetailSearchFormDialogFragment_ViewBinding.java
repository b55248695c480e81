/*
 * Connects a hotel search-form dialog's views to its fields and handlers. The constructor first
 * assigns seven required view fields: the search frame, two overlay layouts, three room-count
 * texts and a date picker. It then attaches debounced click listeners to seven more views, which
 * route to three handlers: three call onClickBottomOverlayLayout, one calls onClickConfirmButton
 * and three call onClickRoomSelectView. None of these handlers receives the clicked view. unbind
 * clears each fragment field and removes each listener, and a second call throws.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;

public class TravelOverseasHotelDetailSearchFormDialogFragment_ViewBinding implements Unbinder {
    /**
     * Null only after unbind, which uses that null as the already-cleared marker.
     */
    private TravelOverseasHotelDetailSearchFormDialogFragment target;
    /**
     * These seven view fields exist only so unbind can detach the listeners; the fragment has no
     * reference to them through this binding.
     */
    private View layoutBottomTouchOver;
    private View buttonVirtualBack;
    private View buttonVirtualDropdown;
    private View buttonConfirm;
    private View layoutSingleRoomSelect;
    private View layoutDoubleRoomSelect;
    private View layoutTripleRoomSelect;

    @UiThread
    public TravelOverseasHotelDetailSearchFormDialogFragment_ViewBinding(final TravelOverseasHotelDetailSearchFormDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing or the view has the wrong class, naming the
        // field in the message, so the layout must contain all seven views.
        target.searchFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_frame, "field 'searchFrameLayout'", LinearLayout.class);
        target.titleOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_overlay, "field 'titleOverlayLayout'", RelativeLayout.class);
        target.bottomOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_overlay, "field 'bottomOverlayLayout'", RelativeLayout.class);
        target.singleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.single_room_select_count, "field 'singleRoomSelectCountView'", TextView.class);
        target.doubleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.double_room_select_count, "field 'doubleRoomSelectCountView'", TextView.class);
        target.tripleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.triple_room_select_count, "field 'tripleRoomSelectCountView'", TextView.class);
        target.travelBookingDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'travelBookingDatePicker'", TravelBookingDatePicker.class);
        // The touch-over layout, the virtual back button and the virtual dropdown all call the
        // same no-argument handler, so the fragment reacts the same whichever one is tapped.
        view = Utils.findRequiredView(source, R.id.layout_bottom_touch_over, "method 'onClickBottomOverlayLayout'");
        this.layoutBottomTouchOver = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled on the
        // main thread, so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottomOverlayLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_virtual_back, "method 'onClickBottomOverlayLayout'");
        this.buttonVirtualBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottomOverlayLayout();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_virtual_dropdown, "method 'onClickBottomOverlayLayout'");
        this.buttonVirtualDropdown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBottomOverlayLayout();
            }
        });
        // Confirm has a handler of its own, also called with no arguments.
        view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirmButton'");
        this.buttonConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirmButton();
            }
        });
        // The single, double and triple room rows share one no-argument handler, so the call
        // itself does not say which row was tapped.
        view = Utils.findRequiredView(source, R.id.layout_single_room_select, "method 'onClickRoomSelectView'");
        this.layoutSingleRoomSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRoomSelectView();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_double_room_select, "method 'onClickRoomSelectView'");
        this.layoutDoubleRoomSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRoomSelectView();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_triple_room_select, "method 'onClickRoomSelectView'");
        this.layoutTripleRoomSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRoomSelectView();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelOverseasHotelDetailSearchFormDialogFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Fragment fields are cleared first; the listener views stay reachable through this
            // object until their own null assignments below.
            this.target = null;
            target.searchFrameLayout = null;
            target.titleOverlayLayout = null;
            target.bottomOverlayLayout = null;
            target.singleRoomSelectCountView = null;
            target.doubleRoomSelectCountView = null;
            target.tripleRoomSelectCountView = null;
            target.travelBookingDatePicker = null;
            // Removing each listener drops the view's reference to the anonymous listener, which
            // holds the fragment.
            this.layoutBottomTouchOver.setOnClickListener(null);
            this.layoutBottomTouchOver = null;
            this.buttonVirtualBack.setOnClickListener(null);
            this.buttonVirtualBack = null;
            this.buttonVirtualDropdown.setOnClickListener(null);
            this.buttonVirtualDropdown = null;
            this.buttonConfirm.setOnClickListener(null);
            this.buttonConfirm = null;
            this.layoutSingleRoomSelect.setOnClickListener(null);
            this.layoutSingleRoomSelect = null;
            this.layoutDoubleRoomSelect.setOnClickListener(null);
            this.layoutDoubleRoomSelect = null;
            this.layoutTripleRoomSelect.setOnClickListener(null);
            this.layoutTripleRoomSelect = null;
        }
    }
}
