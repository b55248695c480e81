/*
 * Wires a GiftCardContactView to its inflated layout. The constructor finds the name and phone
 * inputs, the contact-pick and direct-input controls, the title and the two error labels, and
 * stores them in the target's fields. It also attaches listeners that pass focus changes, finished
 * edits and clicks on to the target's methods. Views that carry listeners are also held here so
 * unbind can detach exactly those listeners later. unbind clears the target's fields and the
 * listeners, and a second call throws.
 */
package com.telvilia.mobile.domain.sdp.view;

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

public class GiftCardContactView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already cleared.
     */
    private GiftCardContactView target;

    private View viewName;
    /**
     * The watchers are kept as well as their views because removeTextChangedListener needs the
     * same instance that was added.
     */
    private TextWatcher viewNameTextWatcher;
    private View viewPhone;
    private TextWatcher viewPhoneTextWatcher;
    private View viewPickContact;
    private View viewDirectInput;

    public GiftCardContactView_ViewBinding(final GiftCardContactView target, View source) {
        this.target = target;

        View view;
        TextWatcher TextWatcher;
        // findRequiredView throws if the layout has no view with this id, and puts the description
        // string in the message so the failing binding can be traced. castView then checks that
        // the view is an EditText.
        view = Utils.findRequiredView(source, R.id.name, "field 'nameView', method 'onFocusChange', and method 'afterNameChanged'");
        target.nameView = Utils.castView(view, R.id.name, "field 'nameView'", EditText.class);
        viewName = view;
        // The name and phone inputs both call the same target.onFocusChange, so the target must
        // tell them apart by the View argument.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        // Only afterTextChanged does work: it hands the finished Editable to the target after each
        // edit. The before and during callbacks are left empty.
        TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterNameChanged(editable);
            }
        };
        // Copied to a field because the local variable is reused for the phone watcher below.
        viewNameTextWatcher = TextWatcher;
        ((TextView) view).addTextChangedListener(TextWatcher);
        view = Utils.findRequiredView(source, R.id.phone, "field 'phoneView', method 'onFocusChange', and method 'afterPhoneChanged'");
        target.phoneView = Utils.castView(view, R.id.phone, "field 'phoneView'", EditText.class);
        viewPhone = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                target.onFocusChange(v, hasFocus);
            }
        });
        TextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.afterPhoneChanged(editable);
            }
        };
        viewPhoneTextWatcher = TextWatcher;
        ((TextView) view).addTextChangedListener(TextWatcher);
        view = Utils.findRequiredView(source, R.id.pick_contact, "field 'pickContact' and method 'onClick'");
        target.pickContact = Utils.castView(view, R.id.pick_contact, "field 'pickContact'", DrawableCenterTextView.class);
        viewPickContact = view;
        // DebouncingOnClickListener ignores repeated clicks that arrive before the first one is
        // handled, so a double tap does not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The title gets no listener, so it is bound straight into the field and is not tracked
        // for unbind.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.direct_input, "field 'directInput' and method 'onClick'");
        target.directInput = Utils.castView(view, R.id.direct_input, "field 'directInput'", Button.class);
        viewDirectInput = view;
        // The pick-contact and direct-input controls share target.onClick, which receives the
        // clicked View to tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.nameErrorView = Utils.findRequiredViewAsType(source, R.id.name_error, "field 'nameErrorView'", TextView.class);
        target.phoneErrorView = Utils.findRequiredViewAsType(source, R.id.phone_error, "field 'phoneErrorView'", TextView.class);
    }

    @Override
    public void unbind() {
        GiftCardContactView target = this.target;
        // Reading and then nulling target first makes a second unbind fail with
        // IllegalStateException instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields lets it drop its references to these views.
        target.nameView = null;
        target.phoneView = null;
        target.pickContact = null;
        target.titleView = null;
        target.directInput = null;
        target.nameErrorView = null;
        target.phoneErrorView = null;

        // Listeners are detached so that later focus, text or click events on these views no
        // longer reach the old target.
        viewName.setOnFocusChangeListener(null);
        ((TextView) viewName).removeTextChangedListener(viewNameTextWatcher);
        viewNameTextWatcher = null;
        viewName = null;

        viewPhone.setOnFocusChangeListener(null);
        ((TextView) viewPhone).removeTextChangedListener(viewPhoneTextWatcher);
        viewPhoneTextWatcher = null;
        viewPhone = null;

        viewPickContact.setOnClickListener(null);
        viewPickContact = null;

        viewDirectInput.setOnClickListener(null);
        viewDirectInput = null;
    }
}
