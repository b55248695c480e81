/*
 * Implements ViewBinding with a single RadioButton as the root, returned by getRoot from the
 * rootView field; nothing else is declared.
 */
package com.telvilia.mobile.domain.sdp.databinding;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SdpItemSortOptionBinding implements ViewBinding {
    @NonNull
    private RadioButton rootView;

    @Override
    @NonNull
    public RadioButton getRoot() {
        return rootView;
    }
}
