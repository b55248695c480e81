/*
 * Connects the search form fragment's ten view fields and six click targets to an inflated layout,
 * and undoes it again. For each clickable view a single lookup serves both purposes: castView
 * assigns the field after checking its type, and a click listener forwards to the fragment's
 * handler. Other views are looked up only as typed fields. The six clicked views are also kept
 * here so that unbind can detach their listeners. A required id that is missing or has the wrong
 * type fails the constructor straight away, and unbind throws if it is called twice.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;

public class TravelOverseasHotelHomeSearchFormFragment_ViewBinding implements Unbinder {
    private TravelOverseasHotelHomeSearchFormFragment target;

    private View keywordTextView;
    private View singleRoomSelectLayoutView;
    private View doubleRoomSelectLayoutView;
    private View tripleRoomSelectLayoutView;
    private View confirmButtonView;
    private View bottomNoticeLayoutView;

    public TravelOverseasHotelHomeSearchFormFragment_ViewBinding(final TravelOverseasHotelHomeSearchFormFragment target, View source) {
        this.target = target;

        View view;
        // The description string only goes into the error message when the id is missing, naming
        // the field and handler that depend on it.
        view = Utils.findRequiredView(source, R.id.keyword_text, "field 'keywordText' and method 'onClickKeywordText'");
        target.keywordText = Utils.castView(view, R.id.keyword_text, "field 'keywordText'", EditText.class);
        keywordTextView = view;
        // Debouncing drops repeated taps in a burst, so a double tap opens the search activity
        // once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickKeywordText();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_single_room_select, "field 'singleRoomSelectLayout' and method 'onClickRoomSelectView'");
        target.singleRoomSelectLayout = Utils.castView(view, R.id.layout_single_room_select, "field 'singleRoomSelectLayout'", LinearLayout.class);
        singleRoomSelectLayoutView = view;
        // All three room layouts forward to the same onClickRoomSelectView, so any of them opens
        // the same person dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRoomSelectView();
            }
        });
        // Count labels are display-only, so they are looked up as typed fields and get no
        // listener.
        target.singleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.single_room_select_count, "field 'singleRoomSelectCountView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_double_room_select, "field 'doubleRoomSelectLayout' and method 'onClickRoomSelectView'");
        target.doubleRoomSelectLayout = Utils.castView(view, R.id.layout_double_room_select, "field 'doubleRoomSelectLayout'", LinearLayout.class);
        doubleRoomSelectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRoomSelectView();
            }
        });
        target.doubleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.double_room_select_count, "field 'doubleRoomSelectCountView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_triple_room_select, "field 'tripleRoomSelectLayout' and method 'onClickRoomSelectView'");
        target.tripleRoomSelectLayout = Utils.castView(view, R.id.layout_triple_room_select, "field 'tripleRoomSelectLayout'", LinearLayout.class);
        tripleRoomSelectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickRoomSelectView();
            }
        });
        target.tripleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.triple_room_select_count, "field 'tripleRoomSelectCountView'", TextView.class);
        // The date picker is bound as a field only; its changes reach the fragment through the
        // listener set in setupDatePicker.
        target.travelBookingDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'travelBookingDatePicker'", TravelBookingDatePicker.class);
        view = Utils.findRequiredView(source, R.id.button_confirm, "field 'confirmButton' and method 'onClickConfirmButton'");
        target.confirmButton = Utils.castView(view, R.id.button_confirm, "field 'confirmButton'", Button.class);
        confirmButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirmButton();
            }
        });
        target.noticeTitleText = Utils.findRequiredViewAsType(source, R.id.text_notice_title, "field 'noticeTitleText'", TextView.class);
        // The bottom notice layout has no field in the fragment, so only its handler is wired and
        // the view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.layout_bottom_notice, "method 'onClickNoticeLayout'");
        bottomNoticeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNoticeLayout();
            }
        });
    }

    @Override
    public void unbind() {
        TravelOverseasHotelHomeSearchFormFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind call hits the check above
        // instead of clearing a partly unbound fragment.
        this.target = null;

        target.keywordText = null;
        target.singleRoomSelectLayout = null;
        target.singleRoomSelectCountView = null;
        target.doubleRoomSelectLayout = null;
        target.doubleRoomSelectCountView = null;
        target.tripleRoomSelectLayout = null;
        target.tripleRoomSelectCountView = null;
        target.travelBookingDatePicker = null;
        target.confirmButton = null;
        target.noticeTitleText = null;

        // Removing each listener drops the anonymous listeners that capture target, so the views
        // no longer hold on to the fragment after unbind.
        keywordTextView.setOnClickListener(null);
        keywordTextView = null;
        singleRoomSelectLayoutView.setOnClickListener(null);
        singleRoomSelectLayoutView = null;
        doubleRoomSelectLayoutView.setOnClickListener(null);
        doubleRoomSelectLayoutView = null;
        tripleRoomSelectLayoutView.setOnClickListener(null);
        tripleRoomSelectLayoutView = null;
        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
        bottomNoticeLayoutView.setOnClickListener(null);
        bottomNoticeLayoutView = null;
    }
}
