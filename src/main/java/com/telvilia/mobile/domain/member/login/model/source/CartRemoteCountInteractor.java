/*
 * Fetches or cancels a cart item count request. The callback only signals that the fetch has
 * ended.
 */
package com.telvilia.mobile.domain.member.login.model.source;

public interface CartRemoteCountInteractor {
    interface Callback {
        void onCartCountLoaded();
    }

    void cancel();

    void fetchCartCount(Callback callback);
}
