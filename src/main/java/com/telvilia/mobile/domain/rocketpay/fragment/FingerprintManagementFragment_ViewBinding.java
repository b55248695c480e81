/*
 * Connects a fingerprint management fragment to its layout through ButterKnife's Unbinder. The
 * constructor finds a container view, a SwitchCompat and a TextView in the given root view and
 * stores them in the fragment's fields, so the layout must already exist when it runs. unbind()
 * clears those fields again.
 */
package com.telvilia.mobile.domain.rocketpay.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvilia.mobile.domain.rocketpay.R;

public class FingerprintManagementFragment_ViewBinding implements Unbinder {
    private FingerprintManagementFragment target;

    public FingerprintManagementFragment_ViewBinding(FingerprintManagementFragment target,
            View source) {
        this.target = target;

        target.fingerprintContainer = Utils.findRequiredView(source, R.id.fingerprint_container, "field 'fingerprintContainer'");
        target.fingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.fingerprint_toggle, "field 'fingerprintSwitch'", SwitchCompat.class);
        target.fingerprintTextView = Utils.findRequiredViewAsType(source, R.id.fingerprint_textview, "field 'fingerprintTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FingerprintManagementFragment target = this.target;
        // The stored target is cleared before the fields are, so a second unbind() finds it null
        // and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fingerprintContainer = null;
        target.fingerprintSwitch = null;
        target.fingerprintTextView = null;
    }
}
