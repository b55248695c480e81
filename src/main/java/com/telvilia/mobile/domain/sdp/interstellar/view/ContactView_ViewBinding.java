/*
 * Connects a ContactView to its layout. Each field is found by ID and cast. The name and phone
 * inputs get a focus listener and a TextWatcher, and the contact picker and the direct-input
 * button get debouncing click listeners, all forwarding to ContactView's handlers. Every view that
 * receives a listener is stored so unbind can remove exactly those listeners, and the watchers are
 * stored because removeTextChangedListener needs the same instance.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.sdp.R;
import com.telvilia.mobile.domain.sdp.widget.DrawableCenterTextView;

public class ContactView_ViewBinding implements Unbinder {

    private ContactView target;

    private View pickContactView;
    private View directInputView;
    /**
     * One view reference serves both as the focus-listener owner and as the holder of
     * nameTextWatcher; phone uses the same pairing.
     */
    private View nameFocusView;
    private TextWatcher nameTextWatcher;
    private View phoneFocusView;
    private TextWatcher phoneTextWatcher;

    public ContactView_ViewBinding(final ContactView target, View source) {
        this.target = target;

        View view;
        // Throws if the name view is missing or is not an EditText, naming the field and both
        // handlers in the message.
        view = Utils.findRequiredView(source, R.id.name, "field 'nameView', method 'onFocusChange', and method 'afterNameChanged'");
        target.nameView = Utils.castView(view, R.id.name, "field 'nameView'", EditText.class);
        nameFocusView = view;
        // Both inputs share ContactView.onFocusChange, which tells them apart by view ID.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.onFocusChange(focused, hasFocus);
            }
        });
        // Only afterTextChanged forwards. It fires for every change, including setText, so
        // afterNameChanged also runs when fillContactInfo writes the name.
        nameTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterNameChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(nameTextWatcher);

        view = Utils.findRequiredView(source, R.id.phone, "field 'phoneView', method 'onFocusChange', and method 'afterPhoneChanged'");
        target.phoneView = Utils.castView(view, R.id.phone, "field 'phoneView'", EditText.class);
        phoneFocusView = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View focused, boolean hasFocus) {
                target.onFocusChange(focused, hasFocus);
            }
        });
        // Same wiring for phone; afterPhoneChanged receives the Editable but reads the text from
        // phoneView itself.
        phoneTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterPhoneChanged(editable);
            }
        };
        ((TextView) view).addTextChangedListener(phoneTextWatcher);

        view = Utils.findRequiredView(source, R.id.pick_contact, "field 'pickContact' and method 'onClick'");
        target.pickContact = Utils.castView(view, R.id.pick_contact, "field 'pickContact'", DrawableCenterTextView.class);
        pickContactView = view;
        // The picker and the direct-input button both call ContactView.onClick, which branches on
        // the clicked view's ID; debouncing drops repeat taps until the listener re-enables on the
        // main thread.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.direct_input, "field 'directInput' and method 'onClick'");
        target.directInput = Utils.castView(view, R.id.direct_input, "field 'directInput'", Button.class);
        directInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.nameErrorView = Utils.findRequiredViewAsType(source, R.id.name_error, "field 'nameErrorView'", TextView.class);
        target.phoneErrorView = Utils.findRequiredViewAsType(source, R.id.phone_error, "field 'phoneErrorView'", TextView.class);
    }

    /**
     * Clears the target first, so a second call throws "Bindings already cleared.". Fields are
     * nulled before listeners are detached, and each watcher is removed before its reference is
     * dropped.
     */
    @Override
    public void unbind() {
        ContactView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameView = null;
        target.phoneView = null;
        target.pickContact = null;
        target.titleView = null;
        target.directInput = null;
        target.nameErrorView = null;
        target.phoneErrorView = null;

        nameFocusView.setOnFocusChangeListener(null);
        ((TextView) nameFocusView).removeTextChangedListener(nameTextWatcher);
        nameTextWatcher = null;
        nameFocusView = null;
        phoneFocusView.setOnFocusChangeListener(null);
        ((TextView) phoneFocusView).removeTextChangedListener(phoneTextWatcher);
        phoneTextWatcher = null;
        phoneFocusView = null;
        pickContactView.setOnClickListener(null);
        pickContactView = null;
        directInputView.setOnClickListener(null);
        directInputView = null;
    }
}
