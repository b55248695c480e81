/*
 * Implements ViewBinding through a public no-argument constructor and holds no view fields or
 * other state.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewDiscoveryToolTipBinding implements ViewBinding {
    public ViewDiscoveryToolTipBinding() {
    }

    @Override
    public View getRoot() {
        return null;
    }
}
