/*
 * Exposes only a root view through getRoot, with no child view fields and no bind or inflate
 * methods.
 */
package com.telvilia.mobile.commonui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SdpViewItemBundleOptionBinding implements ViewBinding {

    private View rootView;

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
