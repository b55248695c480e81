/*
 * Binds a rental-car search-form dialog. Four required views are assigned to fragment fields: the
 * search frame, the title and bottom overlays, and a day-and-time picker. Debounced listeners then
 * send taps on the bottom touch-over area and the virtual back button to
 * onClickBottomOverlayLayout, and taps on the confirm button to onClickConfirmButton. unbind
 * reverses both steps, and calling it again throws.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.legacy.feature.detail.widget.DaysDateTimePicker;

public class TravelRentalCarSearchFormDialogFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null here means the bindings were already cleared.
     */
    private TravelRentalCarSearchFormDialogFragment target;
    /**
     * The three listener views are kept only so unbind can detach them.
     */
    private View layoutBottomTouchOver;
    private View buttonVirtualBack;
    private View buttonConfirm;

    @UiThread
    public TravelRentalCarSearchFormDialogFragment_ViewBinding(final TravelRentalCarSearchFormDialogFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when its id is missing or the view has the wrong class, so the layout
        // must provide all four views.
        target.searchFrameLayout = Utils.findRequiredViewAsType(source, R.id.layout_search_frame, "field 'searchFrameLayout'", LinearLayout.class);
        target.titleOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_title_overlay, "field 'titleOverlayLayout'", RelativeLayout.class);
        target.bottomOverlayLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom_overlay, "field 'bottomOverlayLayout'", RelativeLayout.class);
        // The picker's type lives in the detail feature's widget package, not in this booking
        // package.
        target.daysDateTimePicker = Utils.findRequiredViewAsType(source, R.id.date_time_picker, "field 'daysDateTimePicker'", DaysDateTimePicker.class);
        // The touch-over area and the virtual back button share one no-argument handler, so the
        // fragment cannot tell which one was tapped.
        view = Utils.findRequiredView(source, R.id.layout_bottom_touch_over, "method 'onClickBottomOverlayLayout'");
        this.layoutBottomTouchOver = view;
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
        // Debounced like the others, so a fast double tap on confirm runs the handler once.
        view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirmButton'");
        this.buttonConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirmButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelRentalCarSearchFormDialogFragment target = this.target;
        // Reached on a second unbind call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.searchFrameLayout = null;
            target.titleOverlayLayout = null;
            target.bottomOverlayLayout = null;
            target.daysDateTimePicker = null;
            // Detaching each listener removes the view's path to the fragment that the anonymous
            // listener captures.
            this.layoutBottomTouchOver.setOnClickListener(null);
            this.layoutBottomTouchOver = null;
            this.buttonVirtualBack.setOnClickListener(null);
            this.buttonVirtualBack = null;
            this.buttonConfirm.setOnClickListener(null);
            this.buttonConfirm = null;
        }
    }
}
