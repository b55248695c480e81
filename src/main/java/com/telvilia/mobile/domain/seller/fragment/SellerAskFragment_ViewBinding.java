/*
 * Binds a SellerAskFragment's fields to views found in the given layout and attaches click
 * handlers to three of them: the content body, the cancel button and the registration button. The
 * constructor looks up and casts each view by id, then hooks the clickable ones to the matching
 * fragment methods. unbind reverses that work: it nulls every bound field on the fragment and
 * detaches the three listeners. Calling unbind a second time throws, because the cleared target is
 * how the binding remembers that it has been released.
 */
package com.telvilia.mobile.domain.seller.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.commonui.widget.dropdown.ItemDropdownView;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.fragment.view.ProfileInfoView;

/**
 * The constructor must run before unbind, and unbind may succeed only once per instance.
 */
public class SellerAskFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind, and that null is the marker unbind checks to reject a second call.
     */
    private SellerAskFragment target;
    /**
     * These three hold the views that received listeners, so unbind can detach them after the
     * target's own fields are gone.
     */
    private View contentBodyView;
    private View cancelButtonView;
    private View registButtonView;

    public SellerAskFragment_ViewBinding(final SellerAskFragment target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.layout_seller_ask, "field 'vContentBody' and method 'onContentBodyClick'");
        target.vContentBody = Utils.castView(view, R.id.layout_seller_ask, "field 'vContentBody'", LinearLayout.class);
        this.contentBodyView = view;
        // The debouncing listener lets a quick double tap reach onContentBodyClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContentBodyClick(p0);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, so a widget of the
        // wrong type fails here with the field named.
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.product_title, "field 'tvProductTitle'", TextView.class);
        target.tvOptionTitle = Utils.findRequiredViewAsType(source, R.id.option_title_text, "field 'tvOptionTitle'", TextView.class);
        target.tvSubOptionTitle = Utils.findRequiredViewAsType(source, R.id.suboption_title_text, "field 'tvSubOptionTitle'", TextView.class);
        target.optionDropdownView = Utils.findRequiredViewAsType(source, R.id.option_dropdown_view, "field 'optionDropdownView'", ItemDropdownView.class);
        target.subOptionDropdownView = Utils.findRequiredViewAsType(source, R.id.suboption_dropdown_view, "field 'subOptionDropdownView'", ItemDropdownView.class);
        target.sellerProfileInfoView = Utils.findRequiredViewAsType(source, R.id.seller_profile_info, "field 'sellerProfileInfoView'", ProfileInfoView.class);
        target.inputCommentView = Utils.findRequiredViewAsType(source, R.id.input_comment, "field 'inputCommentView'", EditText.class);
        View view2 = Utils.findRequiredView(source, R.id.button_cancel, "field 'tvButtonCancel' and method 'onCancelButtonClick'");
        target.tvButtonCancel = Utils.castView(view2, R.id.button_cancel, "field 'tvButtonCancel'", TextView.class);
        this.cancelButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancelButtonClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.button_regist, "field 'tvButtonRegistration' and method 'onRegistButtonClick'");
        target.tvButtonRegistration = Utils.castView(view3, R.id.button_regist, "field 'tvButtonRegistration'", TextView.class);
        this.registButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegistButtonClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps a local copy because the field is cleared next, before the target's views are
        // nulled.
        SellerAskFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.vContentBody = null;
        target.tvProductTitle = null;
        target.tvOptionTitle = null;
        target.tvSubOptionTitle = null;
        target.optionDropdownView = null;
        target.subOptionDropdownView = null;
        target.sellerProfileInfoView = null;
        target.inputCommentView = null;
        target.tvButtonCancel = null;
        target.tvButtonRegistration = null;
        // Detaching the listeners stops these views from keeping the anonymous handlers, and
        // through them the fragment, reachable.
        this.contentBodyView.setOnClickListener(null);
        this.contentBodyView = null;
        this.cancelButtonView.setOnClickListener(null);
        this.cancelButtonView = null;
        this.registButtonView.setOnClickListener(null);
        this.registButtonView = null;
    }
}
