/*
 * Abstract LinearLayout base that has Hilt inject the BtfToolBarView subclass from its
 * constructor, skipping this in a layout editor. The component manager is built lazily on the
 * first call and then reused. inject casts the generated component to
 * BtfToolBarView_GeneratedInjector and passes it this view, cast to the subclass.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.btftoolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BtfToolBarView extends LinearLayout implements GeneratedComponentManagerHolder {

    private ViewComponentManager viewComponentManager;
    /**
     * Set before injection runs, so repeated calls to inject do nothing.
     */
    private boolean injected;


    Hilt_BtfToolBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = createViewComponentManager();
        }
        return viewComponentManager;
    }

    protected ViewComponentManager createViewComponentManager() {
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            BtfToolBarView_GeneratedInjector impl = (BtfToolBarView_GeneratedInjector) generatedComponent();
            BtfToolBarView _this = UnsafeCasts.unsafeCast(this);

            impl.injectBtfToolBarView(_this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

}
