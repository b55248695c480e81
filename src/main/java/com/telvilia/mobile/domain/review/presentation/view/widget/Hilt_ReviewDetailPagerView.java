/*
 * Base ConstraintLayout that wires dependency injection into ReviewDetailPagerView. The
 * constructor injects once unless the view is shown in a layout editor. The component manager
 * behind injection is created on first use and then reused.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ReviewDetailPagerView extends ConstraintLayout implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    private ViewComponentManager viewComponentManager;

    Hilt_ReviewDetailPagerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // isInEditMode is true in layout previews, so injection is skipped there.
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = createComponentManager();
        }
        return viewComponentManager;
    }

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        // The flag makes repeated calls do nothing. The unchecked cast requires this object to
        // actually be a ReviewDetailPagerView at runtime.
        if (!injected) {
            injected = true;
            ((ReviewDetailPagerView_GeneratedInjector) generatedComponent()).injectReviewDetailPagerView(UnsafeCasts.<ReviewDetailPagerView>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
