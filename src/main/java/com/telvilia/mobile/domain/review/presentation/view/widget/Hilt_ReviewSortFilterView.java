/*
 * Package-private LinearLayout base that injects dependencies into ReviewSortFilterView.
 * Construction triggers a single injection outside edit mode. Injection uses a
 * ViewComponentManager that is built on the first request and kept in a field.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_ReviewSortFilterView extends LinearLayout implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private ViewComponentManager viewComponentManager;

    Hilt_ReviewSortFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (viewComponentManager == null) {
            // Created lazily, so no manager exists until inject or a component lookup needs one.
            viewComponentManager = createComponentManager();
        }
        return viewComponentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        // Guarded by the flag, so only the first call injects. The cast assumes the runtime class
        // is ReviewSortFilterView.
        if (!injected) {
            injected = true;
            ((ReviewSortFilterView_GeneratedInjector) generatedComponent()).injectReviewSortFilterView(UnsafeCasts.<ReviewSortFilterView>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
