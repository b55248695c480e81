/*
 * Looks up the password-setting fragment's error-message and subtitle TextViews in the given root
 * view and assigns them to its fields. Both ids must be present, because the required lookups fail
 * otherwise. unbind() reverses this once by nulling the fields, and it throws if called again.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.rocketpay.R;

public class PasswordSetFragment_ViewBinding implements Unbinder {
    private PasswordSetFragment target;

    public PasswordSetFragment_ViewBinding(PasswordSetFragment target, View source) {
        this.target = target;

        target.passwordErrorTextView = Utils.findRequiredViewAsType(source, R.id.password_error_text, "field 'passwordErrorTextView'", TextView.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subtitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        PasswordSetFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordErrorTextView = null;
        target.subtitleView = null;
    }
}
