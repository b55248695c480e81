/*
 * Binds an AdultChildSelectPopupAccommodationView to its layout: a recycler view, adult and child
 * texts, plus and minus buttons for each, a divider, a footer, and cancel and confirm buttons. Six
 * views get debounced click listeners that call the matching target method. Five of those views
 * are also stored in target fields, while the confirm button is only wired. The constructor must
 * run on the UI thread with a source that holds every id, and unbind clears each field and
 * listener once.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.travel.R;

public class AdultChildSelectPopupAccommodationView_ViewBinding implements Unbinder {
    private AdultChildSelectPopupAccommodationView target;

    /**
     * These six hold the exact Views given listeners, so unbind can detach them without going
     * through the target, whose fields are nulled first.
     */
    private View viewButtonAdultPlus;
    private View viewButtonAdultMinus;
    private View viewButtonChildPlus;
    private View viewButtonChildMinus;
    private View viewCancelButton;
    private View viewConfirmButton;

    @UiThread
    public AdultChildSelectPopupAccommodationView_ViewBinding(AdultChildSelectPopupAccommodationView target, View source) {
        this.target = target;

        View view;
        // Lookups run in this order. The first missing or mistyped id throws
        // IllegalStateException, with a message naming the field from the string argument, and
        // later fields stay unset.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.adultText = Utils.findRequiredViewAsType(source, R.id.adult_text, "field 'adultText'", TextView.class);
        target.childText = Utils.findRequiredViewAsType(source, R.id.child_text, "field 'childText'", TextView.class);
        // A single lookup feeds both the field and the click handler. The string lists both, so a
        // failure message shows every use of the id.
        view = Utils.findRequiredView(source, R.id.button_adult_plus, "field 'adultPlusButton' and method 'onAdultAdded'");
        target.adultPlusButton = Utils.castView(view, R.id.button_adult_plus, "field 'adultPlusButton'", ImageButton.class);
        viewButtonAdultPlus = view;
        // Clicks are debounced: taps arriving before the listener re-enables on the main thread
        // are dropped, so a quick double tap on this button calls onAdultAdded once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdultAdded();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_adult_minus, "field 'adultMinusButton' and method 'onAdultRemoved'");
        target.adultMinusButton = Utils.castView(view, R.id.button_adult_minus, "field 'adultMinusButton'", ImageButton.class);
        viewButtonAdultMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAdultRemoved();
            }
        });
        // The child buttons follow the same pattern as the adult buttons; each View is cast to
        // ImageButton for the field and saved uncast for unbind.
        view = Utils.findRequiredView(source, R.id.button_child_plus, "field 'childPlusButton' and method 'onChildAdded'");
        target.childPlusButton = Utils.castView(view, R.id.button_child_plus, "field 'childPlusButton'", ImageButton.class);
        viewButtonChildPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChildAdded();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_child_minus, "field 'childMinusButton' and method 'onChildRemoved'");
        target.childMinusButton = Utils.castView(view, R.id.button_child_minus, "field 'childMinusButton'", ImageButton.class);
        viewButtonChildMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChildRemoved();
            }
        });
        // Divider and footer are taken as plain View, so any view class under these ids is
        // accepted without a type check.
        target.childSelectDivider = Utils.findRequiredView(source, R.id.child_select_divider, "field 'childSelectDivider'");
        target.footerLayout = Utils.findRequiredView(source, R.id.layout_footer, "field 'footerLayout'");
        view = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton' and method 'onCancelButtonClick'");
        target.cancelButton = Utils.castView(view, R.id.cancel_button, "field 'cancelButton'", Button.class);
        viewCancelButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCancelButtonClick();
            }
        });
        // The confirm button gets only a handler and no target field, so unbind has nothing on the
        // target to clear for it, only the listener.
        view = Utils.findRequiredView(source, R.id.confirm_button, "method 'onConfirmButtonClick'");
        viewConfirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onConfirmButtonClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local before this.target is nulled, so the clears below still reach the
        // target. A second unbind finds null and throws.
        AdultChildSelectPopupAccommodationView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each of the ten view fields assigned in the constructor, so the target keeps no
        // references into this layout.
        target.recyclerView = null;
        target.adultText = null;
        target.childText = null;
        target.adultPlusButton = null;
        target.adultMinusButton = null;
        target.childPlusButton = null;
        target.childMinusButton = null;
        target.childSelectDivider = null;
        target.footerLayout = null;
        target.cancelButton = null;

        // The listeners close over the constructor's target parameter, so detaching all six is
        // what stops later clicks from calling into the target.
        viewButtonAdultPlus.setOnClickListener(null);
        viewButtonAdultPlus = null;
        viewButtonAdultMinus.setOnClickListener(null);
        viewButtonAdultMinus = null;
        viewButtonChildPlus.setOnClickListener(null);
        viewButtonChildPlus = null;
        viewButtonChildMinus.setOnClickListener(null);
        viewButtonChildMinus = null;
        viewCancelButton.setOnClickListener(null);
        viewCancelButton = null;
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
    }
}
