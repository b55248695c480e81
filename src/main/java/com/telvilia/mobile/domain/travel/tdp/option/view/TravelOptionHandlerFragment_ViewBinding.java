/*
 * Binds the option handler fragment's result list, closed-sale and no-results layout, price texts
 * and footer, and routes clicks on the reservation, sign-up and cancel buttons to the fragment's
 * handler methods. The constructor keeps each clickable view in its own field as well as in the
 * fragment field. Unbind clears the fragment's fields first and then uses those kept views to
 * remove the listeners. Unbind may be called only once.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.tdp.widget.TravelClosedSaleAndNoResultsFoundsLayout;
import com.telvilia.mobile.domain.travel.widget.TravelTextView;
import com.telvilia.mobile.rds.parts.ContainerButton;

public class TravelOptionHandlerFragment_ViewBinding implements Unbinder {
    private TravelOptionHandlerFragment target;

    /**
     * Kept apart from the fragment's button fields so unbind can still reach these views after
     * nulling those fields and detach their listeners.
     */
    private View reservationButtonView;
    private View wowSignupButtonView;
    private View cancelButtonView;

    @UiThread
    public TravelOptionHandlerFragment_ViewBinding(TravelOptionHandlerFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it is found once as a plain View, cast into the typed
        // field, then given its listener.
        View view;
        target.closedSaleNoResultsLayout = Utils.findRequiredViewAsType(source, R.id.no_results_founds_closed_sale_layout, "field 'closedSaleNoResultsLayout'", TravelClosedSaleAndNoResultsFoundsLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.option_handler_recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.totalDiscountedPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_discounted_price_text, "field 'totalDiscountedPriceTextView'", TravelTextView.class);
        target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.total_price_text, "field 'totalPriceTextView'", TravelTextView.class);
        // The message names both the field and the click method, since a missing id breaks both of
        // them.
        view = Utils.findRequiredView(source, R.id.reservation_button, "field 'reservationButton' and method 'onClickReservationButton'");
        target.reservationButton = Utils.castView(view, R.id.reservation_button, "field 'reservationButton'", Button.class);
        reservationButtonView = view;
        // DebouncingOnClickListener drops a click that follows another before the main thread
        // resets the flag shared by all such listeners, so a double tap does not call
        // onClickReservationButton twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the fragment captured at construction rather than this.target, so the call
                // would still reach the fragment if the listener were not removed on unbind.
                target.onClickReservationButton();
            }
        });
        target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", ViewGroup.class);
        view = Utils.findRequiredView(source, R.id.wow_sign_up_button, "field 'wowSignupButton' and method 'onClickWowSignupButton'");
        target.wowSignupButton = Utils.castView(view, R.id.wow_sign_up_button, "field 'wowSignupButton'", ContainerButton.class);
        wowSignupButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickWowSignupButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onClickCancelButton'");
        target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCancelButton();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TravelOptionHandlerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closedSaleNoResultsLayout = null;
        target.recyclerView = null;
        target.totalDiscountedPriceTextView = null;
        target.totalPriceTextView = null;
        target.reservationButton = null;
        target.layoutFooter = null;
        target.wowSignupButton = null;
        target.cancelButton = null;

        // Setting a null listener releases the anonymous listener, and with it the fragment
        // reference it captured.
        reservationButtonView.setOnClickListener(null);
        reservationButtonView = null;
        wowSignupButtonView.setOnClickListener(null);
        wowSignupButtonView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
