/*
 * FrameLayout base class that injects the banner view's dependencies while it is being
 * constructed. Injection is skipped when isInEditMode is true. The ViewComponentManager is created
 * on first use, and its component is cast to the banner view's injector interface to perform the
 * injection.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_CartNewlyDiscountedWishItemBannerView extends FrameLayout implements GeneratedComponentManagerHolder {
    /**
     * Created lazily by componentManager without locking, on the thread that first asks for it,
     * normally the constructing thread.
     */
    private ViewComponentManager viewComponentManager;
    private boolean injected;

    Hilt_CartNewlyDiscountedWishItemBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Subclass field initializers run after this constructor returns, so an initializer on an
        // injected field would replace the injected value.
        if (!isInEditMode()) {
            inject();
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final ViewComponentManager componentManager() {
        if (viewComponentManager == null) {
            viewComponentManager = createComponentManager();
        }
        return viewComponentManager;
    }

    protected ViewComponentManager createComponentManager() {
        // The false flag builds the view's component without looking for an enclosing fragment.
        return new ViewComponentManager(this, false);
    }

    protected void inject() {
        // Guards against a second injection if a subclass calls inject again.
        if (!injected) {
            injected = true;
            ((CartNewlyDiscountedWishItemBannerView_GeneratedInjector) generatedComponent())
                    .injectCartNewlyDiscountedWishItemBannerView((CartNewlyDiscountedWishItemBannerView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
