/*
 * Connects the hotel search form dialog's views to its fields and click handlers, and later
 * disconnects them. The constructor looks up each view by id in the inflated root, casts it to the
 * field's type, stores it on the fragment and, for clickable views, attaches a debounced listener
 * that calls a fragment method. The private View fields keep every clicked view so that unbind can
 * detach the listeners after the fragment's own fields are nulled. Build one instance after
 * inflation and call unbind at most once; a second call throws.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.widget.TravelBookingDatePicker;

public class TravelOverseasHotelSearchFormDialogFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  private TravelOverseasHotelSearchFormDialogFragment target;

  /**
   * Views carrying click listeners, kept here because two of them, the bottom touch area and the
   * virtual back button, have no field on the fragment, and unbind still needs them to remove
   * their listeners.
   */
  private View viewKeywordText;
  private View viewSingleRoomSelect;
  private View viewDoubleRoomSelect;
  private View viewTripleRoomSelect;
  private View viewConfirmButton;
  private View viewBottomTouchOver;
  private View viewVirtualBack;

  /**
   * Every id looked up below must exist in source with a compatible type; otherwise Utils throws
   * an IllegalStateException whose message quotes the description string, such as "field
   * 'keywordText'".
   */
  public TravelOverseasHotelSearchFormDialogFragment_ViewBinding(final TravelOverseasHotelSearchFormDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_frame, "field 'searchFrameLayout'", LinearLayout.class);
    target.titleOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_overlay, "field 'titleOverlayLayout'", RelativeLayout.class);
    target.bottomOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_overlay, "field 'bottomOverlayLayout'", RelativeLayout.class);
    // The keyword text is both a field and a click target, so it is found once as a plain View and
    // then cast, and the same reference gets the listener.
    view = Utils.findRequiredView(source, R.id.keyword_text, "field 'keywordText' and method 'onClickKeywordText'");
    target.keywordText = Utils.castView(view, R.id.keyword_text, "field 'keywordText'", EditText.class);
    viewKeywordText = view;
    // ButterKnife's DebouncingOnClickListener drops repeat taps that arrive before the current
    // click is finished, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickKeywordText();
      }
    });
    // All three room rows call the same onClickRoomSelectView, so the handler gets no hint of
    // which row was tapped.
    view = Utils.findRequiredView(source, R.id.layout_single_room_select, "field 'singleRoomSelectLayout' and method 'onClickRoomSelectView'");
    target.singleRoomSelectLayout = Utils.castView(view, R.id.layout_single_room_select, "field 'singleRoomSelectLayout'", LinearLayout.class);
    viewSingleRoomSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoomSelectView();
      }
    });
    target.singleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.single_room_select_count, "field 'singleRoomSelectCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_double_room_select, "field 'doubleRoomSelectLayout' and method 'onClickRoomSelectView'");
    target.doubleRoomSelectLayout = Utils.castView(view, R.id.layout_double_room_select, "field 'doubleRoomSelectLayout'", LinearLayout.class);
    viewDoubleRoomSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoomSelectView();
      }
    });
    target.doubleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.double_room_select_count, "field 'doubleRoomSelectCountView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_triple_room_select, "field 'tripleRoomSelectLayout' and method 'onClickRoomSelectView'");
    target.tripleRoomSelectLayout = Utils.castView(view, R.id.layout_triple_room_select, "field 'tripleRoomSelectLayout'", LinearLayout.class);
    viewTripleRoomSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRoomSelectView();
      }
    });
    target.tripleRoomSelectCountView = Utils.findRequiredViewAsType(source, R.id.triple_room_select_count, "field 'tripleRoomSelectCountView'", TextView.class);
    target.travelBookingDatePicker = Utils.findRequiredViewAsType(source, R.id.date_picker, "field 'travelBookingDatePicker'", TravelBookingDatePicker.class);
    view = Utils.findRequiredView(source, R.id.button_confirm, "field 'confirmButton' and method 'onClickConfirmButton'");
    target.confirmButton = Utils.castView(view, R.id.button_confirm, "field 'confirmButton'", Button.class);
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirmButton();
      }
    });
    // Only a listener is attached here; the fragment has no field for this view.
    view = Utils.findRequiredView(source, R.id.layout_bottom_touch_over, "method 'onClickBottomOverlayLayout'");
    viewBottomTouchOver = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomOverlayLayout();
      }
    });
    // The virtual back button routes to the same handler as the bottom touch area, so tapping
    // either one behaves the same.
    view = Utils.findRequiredView(source, R.id.button_virtual_back, "method 'onClickBottomOverlayLayout'");
    viewVirtualBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBottomOverlayLayout();
      }
    });
  }

  @Override
  public void unbind() {
    TravelOverseasHotelSearchFormDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields means it keeps no view references once its view is gone.
    target.searchFrameLayout = null;
    target.titleOverlayLayout = null;
    target.bottomOverlayLayout = null;
    target.keywordText = null;
    target.singleRoomSelectLayout = null;
    target.singleRoomSelectCountView = null;
    target.doubleRoomSelectLayout = null;
    target.doubleRoomSelectCountView = null;
    target.tripleRoomSelectLayout = null;
    target.tripleRoomSelectCountView = null;
    target.travelBookingDatePicker = null;
    target.confirmButton = null;

    // Each anonymous listener holds the fragment, so it is removed before the saved view reference
    // is dropped.
    viewKeywordText.setOnClickListener(null);
    viewKeywordText = null;
    viewSingleRoomSelect.setOnClickListener(null);
    viewSingleRoomSelect = null;
    viewDoubleRoomSelect.setOnClickListener(null);
    viewDoubleRoomSelect = null;
    viewTripleRoomSelect.setOnClickListener(null);
    viewTripleRoomSelect = null;
    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
    viewBottomTouchOver.setOnClickListener(null);
    viewBottomTouchOver = null;
    viewVirtualBack.setOnClickListener(null);
    viewVirtualBack = null;
  }
}
