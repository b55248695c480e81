/*
 * Binds a password-check fragment's error-text and subtitle TextViews from its root view into the
 * fragment's fields, and unbind() nulls them so the fragment holds no view references afterwards.
 * unbind() clears the stored target first, so a second call throws instead of running twice.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.rocketpay.R;

public class PasswordCheckFragment_ViewBinding implements Unbinder {
    private PasswordCheckFragment target;

    public PasswordCheckFragment_ViewBinding(PasswordCheckFragment target, View source) {
        this.target = target;

        target.passwordErrorTextView = Utils.findRequiredViewAsType(source, R.id.password_error_text, "field 'passwordErrorTextView'", TextView.class);
        target.subtitleView = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subtitleView'", TextView.class);
    }

    @Override
    public void unbind() {
        PasswordCheckFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.passwordErrorTextView = null;
        target.subtitleView = null;
    }
}
