/*
 * Wires the OCR payment fragment to its layout. The constructor fills the fragment's camera
 * container, button containers and divider fields. For the three other-payment buttons and the
 * direct-input button it also installs debounced click listeners that forward to the fragment. The
 * binding keeps its own references to those four clickable views, so that unbind() can still reach
 * them and remove their listeners after it has nulled every fragment field. unbind() is a one-shot
 * call, and a repeat throws IllegalStateException.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.rocketpay.R;

public class RocketpayOcrFragment_ViewBinding implements Unbinder {
    private RocketpayOcrFragment target;

    /**
     * Held by the binding rather than read back from the fragment, because unbind() nulls
     * target.otherPayBtn0 before it detaches the listener. The same holds for the next three view
     * fields.
     */
    private View otherPayBtn0View;

    private View otherPayBtn1View;

    private View otherPayBtn2View;

    private View directInputBtnView;

    /**
     * target is final because the anonymous listeners capture it. Every required lookup throws if
     * its id is missing from source or if the view has the wrong type.
     */
    public RocketpayOcrFragment_ViewBinding(final RocketpayOcrFragment target, View source) {
        this.target = target;

        target.container = Utils.findRequiredViewAsType(source, R.id.camera_container, "field 'container'", FrameLayout.class);
        target.otherPayBtns = Utils.findRequiredViewAsType(source, R.id.other_pay_btn_container, "field 'otherPayBtns'", LinearLayout.class);
        View view;
        // The view is looked up once, cast to Button for the fragment's field, and also kept
        // untyped here so its listener can be removed later.
        view = Utils.findRequiredView(source, R.id.other_pay_btn0, "field 'otherPayBtn0' and method 'onClickOtherPay'");
        target.otherPayBtn0 = Utils.castView(view, R.id.other_pay_btn0, "field 'otherPayBtn0'", Button.class);
        otherPayBtn0View = view;
        // All three other-payment buttons call onClickOtherPay with the clicked view, so the
        // fragment tells them apart by that view. ButterKnife's debouncing listener drops taps
        // that arrive too soon after an earlier click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOtherPay(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_pay_btn1, "field 'otherPayBtn1' and method 'onClickOtherPay'");
        target.otherPayBtn1 = Utils.castView(view, R.id.other_pay_btn1, "field 'otherPayBtn1'", Button.class);
        otherPayBtn1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOtherPay(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.other_pay_btn2, "field 'otherPayBtn2' and method 'onClickOtherPay'");
        target.otherPayBtn2 = Utils.castView(view, R.id.other_pay_btn2, "field 'otherPayBtn2'", Button.class);
        otherPayBtn2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickOtherPay(clickedView);
            }
        });
        // Unlike the other-payment buttons, direct input calls a no-argument handler, so the
        // fragment never learns which view was tapped.
        view = Utils.findRequiredView(source, R.id.btn_direct_input, "field 'directInputBtn' and method 'onClickDirectInput'");
        target.directInputBtn = Utils.castView(view, R.id.btn_direct_input, "field 'directInputBtn'", Button.class);
        directInputBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickDirectInput();
            }
        });
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.otherPayBtnContainer0 = Utils.findRequiredViewAsType(source, R.id.other_pay_btn0_container, "field 'otherPayBtnContainer0'", FrameLayout.class);
        target.otherPayBtnContainer1 = Utils.findRequiredViewAsType(source, R.id.other_pay_btn1_container, "field 'otherPayBtnContainer1'", FrameLayout.class);
        target.otherPayBtnContainer2 = Utils.findRequiredViewAsType(source, R.id.other_pay_btn2_container, "field 'otherPayBtnContainer2'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        RocketpayOcrFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.container = null;
        target.otherPayBtns = null;
        target.otherPayBtn0 = null;
        target.otherPayBtn1 = null;
        target.otherPayBtn2 = null;
        target.directInputBtn = null;
        target.divider = null;
        target.otherPayBtnContainer0 = null;
        target.otherPayBtnContainer1 = null;
        target.otherPayBtnContainer2 = null;

        // Removing each listener drops its captured reference to the fragment, so the views no
        // longer keep the fragment reachable. This step uses the saved views because the fragment
        // fields are already null.
        otherPayBtn0View.setOnClickListener(null);
        otherPayBtn0View = null;
        otherPayBtn1View.setOnClickListener(null);
        otherPayBtn1View = null;
        otherPayBtn2View.setOnClickListener(null);
        otherPayBtn2View = null;
        directInputBtnView.setOnClickListener(null);
        directInputBtnView = null;
    }
}
