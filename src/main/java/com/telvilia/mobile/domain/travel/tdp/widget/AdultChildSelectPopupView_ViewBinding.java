/*
 * Binds an AdultChildSelectPopupView to its layout and wires its controls to target methods. Ten
 * target fields are filled: a recycler view, two texts, four ImageButtons, a divider, a footer and
 * a cancel Button. Six views get debounced listeners, covering the four plus/minus buttons, cancel
 * and confirm. unbind reverses all of this once; a repeated call throws IllegalStateException.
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

public class AdultChildSelectPopupView_ViewBinding implements Unbinder {
    private AdultChildSelectPopupView target;

    /**
     * One field per wired view, used only by unbind to remove listeners; the confirm button is
     * reachable only through its field here.
     */
    private View viewButtonAdultPlus;
    private View viewButtonAdultMinus;
    private View viewButtonChildPlus;
    private View viewButtonChildMinus;
    private View viewCancelButton;
    private View viewConfirmButton;

    @UiThread
    public AdultChildSelectPopupView_ViewBinding(AdultChildSelectPopupView target, View source) {
        this.target = target;

        View view;
        // The source must contain every id below with a compatible type. Otherwise the constructor
        // throws at the first bad lookup, and the remaining fields and listeners are left unset.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.adultText = Utils.findRequiredViewAsType(source, R.id.adult_text, "field 'adultText'", TextView.class);
        target.childText = Utils.findRequiredViewAsType(source, R.id.child_text, "field 'childText'", TextView.class);
        // castView reuses the View just found rather than searching again, and throws if it is not
        // an ImageButton.
        view = Utils.findRequiredView(source, R.id.button_adult_plus, "field 'adultPlusButton' and method 'onAdultAdded'");
        target.adultPlusButton = Utils.castView(view, R.id.button_adult_plus, "field 'adultPlusButton'", ImageButton.class);
        viewButtonAdultPlus = view;
        // The debouncing listener ignores clicks that arrive before it re-enables on the main
        // thread, so rapid taps call onAdultAdded once per window.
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
        view = Utils.findRequiredView(source, R.id.button_child_plus, "field 'childPlusButton' and method 'onChildAdded'");
        target.childPlusButton = Utils.castView(view, R.id.button_child_plus, "field 'childPlusButton'", ImageButton.class);
        viewButtonChildPlus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChildAdded();
            }
        });
        // The same lookup, cast, save and listener sequence as the other three plus/minus buttons,
        // ending in onChildRemoved.
        view = Utils.findRequiredView(source, R.id.button_child_minus, "field 'childMinusButton' and method 'onChildRemoved'");
        target.childMinusButton = Utils.castView(view, R.id.button_child_minus, "field 'childMinusButton'", ImageButton.class);
        viewButtonChildMinus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChildRemoved();
            }
        });
        // Held as plain View with no cast, so these lookups fail only when the id is absent.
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
        // Confirm is wired to onConfirmButtonClick without any target field.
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
        AdultChildSelectPopupView target = this.target;
        // this.target works as the bound flag. It is read into a local and then nulled, so only
        // the first unbind passes this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears exactly the ten fields set in the constructor; a field added there must also be
        // cleared here.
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

        // Detaching the six listeners drops their captured target reference and stops clicks from
        // reaching it after unbind.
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
