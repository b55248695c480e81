/*
 * Holds a single LinearLayout-typed rootView field and returns it from getRoot, with no child
 * views bound.
 */
package com.telvilia.mobile.domain.checkout.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ItemCheckoutSimplyPayBoxMsgWarnBinding implements ViewBinding {
    private LinearLayout rootView;

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
