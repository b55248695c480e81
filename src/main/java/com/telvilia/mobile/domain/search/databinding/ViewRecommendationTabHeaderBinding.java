/*
 * Implements the ViewBinding interface with a public no-argument constructor and keeps no view
 * fields or state.
 */
package com.telvilia.mobile.domain.search.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ViewRecommendationTabHeaderBinding implements ViewBinding {
    public ViewRecommendationTabHeaderBinding() {
    }

    @Override
    public View getRoot() {
        return null;
    }
}
