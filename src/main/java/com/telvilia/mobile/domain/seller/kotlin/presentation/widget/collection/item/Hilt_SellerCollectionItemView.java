/*
 * Base class for the collection item view: a LinearLayout that, when built outside the layout
 * editor, gets its view component and passes itself to that component's injector. The component
 * manager is created lazily on the first componentManager call. The injected flag makes injection
 * run at most once per instance.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.widget.collection.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SellerCollectionItemView extends LinearLayout implements GeneratedComponentManagerHolder {
    /**
     * Stays null until componentManager first runs; a subclass can override createComponentManager
     * to supply a different manager.
     */
    private ViewComponentManager viewComponentManager;
    private boolean injected = false;

    protected ViewComponentManager createComponentManager() {
        return new ViewComponentManager(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewComponentManager componentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = createComponentManager();
        }
        return viewComponentManager;
    }

    /**
     * Package-private, so only classes in this package can extend it. Injection runs before the
     * subclass constructor body, so injected fields are already set when that body runs.
     */
    Hilt_SellerCollectionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in the layout editor.
        if (!isInEditMode()) {
            inject();
        }
    }

    /**
     * The flag makes repeat calls do nothing. The cast assumes this instance really is a
     * SellerCollectionItemView.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SellerCollectionItemView_GeneratedInjector) generatedComponent())
                    .injectSellerCollectionItemView(UnsafeCasts.<SellerCollectionItemView>unsafeCast(this));
        }
    }
}
