/*
 * Links cart-count display to a lifecycle owner. On resume it subscribes to the data store's
 * cart-count stream and forwards each value to the view; on pause it acts on rxSubscriptions, the
 * container each subscription goes into. The annotated methods fire only once this observer is
 * added to a Lifecycle.
 */
package com.telvilia.mobile.commonui.badge;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.telvilia.mobile.common.application.preference.CoupangSharedPref;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

public class CartCountObserver implements LifecycleObserver {

    private final CartCountMvpView cartCountMvpView;
    private RxCartCountDataStore cartCountDataStore;
    private CompositeDisposable rxSubscriptions;

    public CartCountObserver(CartCountMvpView cartCountMvpView) {
        // The data store reads the app-wide SharedPreferences instance.
        cartCountDataStore = new RxCartCountDataStore(CoupangSharedPref.getInstance().getSharedPreferences());
        rxSubscriptions = new CompositeDisposable();
        this.cartCountMvpView = cartCountMvpView;
    }

    /**
     * Every Long the stream produces goes to showCartCount. Each resume calls this again, adding a
     * new subscription to rxSubscriptions.
     */
    public void subscribeToCartCount() {
        rxSubscriptions.a(cartCountDataStore.observeCartCount().c(new Consumer<Long>() {
            @Override
            public void accept(Long cartCount) {
                cartCountMvpView.showCartCount(cartCount);
            }
        }));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        subscribeToCartCount();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onPause() {
        rxSubscriptions.a();
    }
}
