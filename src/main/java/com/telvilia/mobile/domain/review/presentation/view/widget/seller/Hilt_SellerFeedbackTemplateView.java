/*
 * Base view that performs Hilt member injection for SellerFeedbackTemplateView. The constructor
 * calls inject, which lazily creates a ViewComponentManager, takes its component and hands the
 * view to SellerFeedbackTemplateView_GeneratedInjector. Injection happens inside this superclass
 * constructor, before the subclass constructor body runs.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.seller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SellerFeedbackTemplateView extends FrameLayout implements GeneratedComponentManagerHolder {
    private ViewComponentManager componentManager;
    private boolean injected = false;

    Hilt_SellerFeedbackTemplateView(Context context,
            AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Skipped when isInEditMode is true, so layout previews build the view without injection.
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook that componentManager calls once, caching the result in the field.
     */
    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (componentManager == null) {
            componentManager = createComponentManager();
        }
        return componentManager;
    }

    protected void inject() {
        // The flag is set before injecting, so repeated calls inject only once.
        if (!injected) {
            injected = true;
            ((SellerFeedbackTemplateView_GeneratedInjector) generatedComponent()).injectSellerFeedbackTemplateView((SellerFeedbackTemplateView) UnsafeCasts.unsafeCast(this));
        }
    }
}
